/*
 * Builds the list rows that each show one ObjectFunfact text over a random background picture,
 * with a bar of download, copy and share buttons underneath. getView creates the whole row in code
 * the first time a row view is made and keeps its parts in a ViewHolder stored as the row's tag.
 * On every bind it picks a new random gravity, font, overlay colour, text colour and background
 * image. The rows' data comes only from updateReceiptsList, which replaces the adapter's own list
 * and asks the list to redraw. The download and share buttons pass the row's drawing container to
 * SavePhotoProcess.
 */
package com.dalrezo.photo.CauNoiHay.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrezo.photo.CauNoiHay.Object.ObjectFunfact;
import com.dalrezo.photo.CauNoiHay.R;
import com.dalrezo.photo.CauNoiHay.config.CameraScreen;
import com.dalrezo.photo.CauNoiHay.config.ConfigApplication;
import com.dalrezo.photo.CauNoiHay.config.MyTypeText;
import com.dalrezo.photo.CauNoiHay.config.SavePhotoProcess;

import java.util.ArrayList;
import java.util.Random;

@SuppressLint("ViewHolder")
public class AdapterData extends BaseAdapter {
	Activity context = null;
	ArrayList<ObjectFunfact> item = new ArrayList<ObjectFunfact>();
	private LayoutInflater infalter;
	int layoutId;
	private int HEIGHT;
	private int padding;
	private int HEIGHT_CONTROLL;

	/**
	 * Sizes are worked out once from CameraScreen. For a 1080x1920 screen: HEIGHT = 1920 - 480 =
	 * 1440 for the row, padding = 1080/30 = 36, and HEIGHT_CONTROLL = 1920/14 = 137 (integer
	 * division) for the button bar.
	 */
	public AdapterData(Activity context, int layoutid) {
		infalter = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		layoutId = layoutid;
		HEIGHT = (CameraScreen.CAMERA_HEIGHT - (CameraScreen.CAMERA_HEIGHT / 4));
		padding = (CameraScreen.CAMERA_WIDTH / 30);
		HEIGHT_CONTROLL = (CameraScreen.CAMERA_HEIGHT / 14);
	}

	/**
	 * Holds the views built in code for one row, so a recycled row can be bound again without
	 * building them a second time.
	 */
	public class ViewHolder {
		RelativeLayout rootView;
		ImageView backgound;
		LinearLayout layoutControll;
		ImageView buttonDownload, buttonShare, buttonCopy,logoSign;
		TextView line0,space,space1;
		RelativeLayout contantViewBottom;
	}

	@Override
	public int getCount() {
		return item.size();
	}

	@Override
	public ObjectFunfact getItem(int position) {
		return item.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Copies the entries into the adapter's own list, so the caller's later changes to newlist do
	 * not reach the rows. If newlist is null, clear has already run and addAll throws. The
	 * exception is caught, so the list stays empty and the redraw still happens.
	 */
	public void updateReceiptsList(ArrayList<ObjectFunfact> newlist) {
		try {
			item.clear();
			item.addAll(newlist);
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.notifyDataSetChanged();
	}
	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = infalter.inflate(R.layout.item_data, null);
			holder = new ViewHolder();
			// The inflated layout only supplies this container. Everything the row shows is added
			// to it in code below.
			RelativeLayout root = convertView.findViewById(R.id.rootView);
			// ROOT
			holder.rootView = new RelativeLayout(context);
			RelativeLayout.LayoutParams paramsRoot = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, HEIGHT);

			holder.rootView.setLayoutParams(paramsRoot);
			root.addView(holder.rootView);
			// rootView is the view that the download and share actions later hand to
			// SavePhotoProcess.
			holder.rootView.setDrawingCacheEnabled(true);
			holder.rootView.buildDrawingCache(true);
			holder.rootView.setBackgroundResource(R.drawable.backgound_data);
			// image_view
			RelativeLayout.LayoutParams paramsImage = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, HEIGHT);
			// The bottom margin of HEIGHT_CONTROLL keeps the picture clear of the button bar that
			// sits at the bottom of rootView.
			paramsImage.setMargins(0, 0, 0, HEIGHT_CONTROLL);
			holder.backgound = new ImageView(context);
			holder.backgound.setLayoutParams(paramsImage);
			holder.backgound.setScaleType(ScaleType.CENTER_CROP);
			holder.rootView.addView(holder.backgound);
			// title of view
			holder.line0 = new TextView(context);
			holder.line0.setGravity(Gravity.CENTER);
			RelativeLayout.LayoutParams paramsLine0 = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			paramsLine0.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			// The text uses the same bottom margin as the picture, so it fills only the area above
			// the buttons.
			paramsLine0.setMargins(0, 0, 0, HEIGHT_CONTROLL);
			holder.line0.setLayoutParams(paramsLine0);
			holder.line0.setPadding(padding, padding, padding, padding);
			holder.rootView.addView(holder.line0);

			// control
			holder.contantViewBottom = new RelativeLayout(context);
			RelativeLayout.LayoutParams paramsControllTop = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, HEIGHT_CONTROLL);
			paramsControllTop.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			holder.contantViewBottom.setLayoutParams(paramsControllTop);
			holder.rootView.addView(holder.contantViewBottom);

			holder.layoutControll = new LinearLayout(context);
			LinearLayout.LayoutParams paramsControll = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// With HEIGHT_CONTROLL = 137, margin is 13. Each button then gets margins of 26 at the
			// sides and 52 above and below.
			int margin = (HEIGHT_CONTROLL / 10);
			paramsControll.setMargins(margin, margin, margin, margin);
			holder.layoutControll.setGravity(Gravity.CENTER);
			holder.layoutControll.setLayoutParams(paramsControll);
			holder.contantViewBottom.addView(holder.layoutControll);
			// One params object is shared by all three buttons and both spacers. That makes the
			// five views the same size, but it also means a change to paramsButton affects all of
			// them.
			LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(
					HEIGHT_CONTROLL, HEIGHT_CONTROLL);
			paramsButton.setMargins(margin * 2, margin * 4, margin * 2,
					margin * 4);

			holder.buttonDownload = new ImageView(context);
			holder.buttonDownload.setImageResource(R.drawable.button_download_data);
			holder.buttonDownload.setLayoutParams(paramsButton);
			holder.buttonDownload.setPadding(0, 0, 0, 0);
			holder.layoutControll.addView(holder.buttonDownload);

			holder.space = new TextView(context);
			holder.space.setLayoutParams(paramsButton);
			holder.layoutControll.addView(holder.space);

			holder.buttonCopy = new ImageView(context);
			holder.buttonCopy.setImageResource(R.drawable.button_favorate_data);
			holder.buttonCopy.setLayoutParams(paramsButton);
			holder.buttonCopy.setPadding(0, 0, 0, 0);
			holder.layoutControll.addView(holder.buttonCopy);

			holder.space1 = new TextView(context);
			holder.space1.setLayoutParams(paramsButton);
			holder.layoutControll.addView(holder.space1);


			holder.buttonShare = new ImageView(context);
			holder.buttonShare.setImageResource(R.drawable.button_share_gallery);
			holder.buttonShare.setLayoutParams(paramsButton);
			holder.buttonShare.setPadding(0, 0, 0, 0);
			holder.layoutControll.addView(holder.buttonShare);

			holder.logoSign = new ImageView(context);
			// logoSign reuses the bar's params, so it covers the bar area at the bottom of
			// rootView. It starts GONE and is passed to SavePhotoProcess together with rootView.
			holder.logoSign.setLayoutParams(paramsControllTop);
			holder.logoSign.setBackgroundColor(0xffefefef);
			holder.logoSign.setImageResource(R.drawable.icon_logo_sign);
			holder.logoSign.setVisibility(View.GONE);
			holder.logoSign.setScaleType(ScaleType.CENTER_INSIDE);
			holder.rootView.addView(holder.logoSign);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Each bind tags the child views with the position now shown. The row view's own tag still
		// holds the ViewHolder.
		holder.rootView.setTag(position);
		holder.backgound.setTag(position);
		holder.line0.setTag(position);
		holder.buttonDownload.setTag(position);
		holder.buttonCopy.setTag(position);
		holder.buttonShare.setTag(position);
		holder.contantViewBottom.setTag(position);
		holder.layoutControll.setTag(position);
		holder.space.setTag(position);
		holder.space1.setTag(position);

		//FONT STYLE// BACKGROUND
		holder.line0.setShadowLayer(1.5f, 1f, 1f, Color.BLACK);
		// The random choices are made again on every bind, so a row scrolled back into view can
		// come up with a different look.
		randomGravity(holder.line0);
		randomTextStyle(holder.line0);
		randomOverlays(holder.line0);
		holder.line0.setTextColor(Color.parseColor(ConfigApplication.styleColors[randomIndexColor()]));
		holder.line0.setText(item.get(position).getFunfact().toString());
		holder.backgound.setImageResource(ConfigApplication.arrayImages[randomIndexImages()]);
		// The listeners are set again on every bind, so each one captures the position and holder
		// of the row as it is bound now.
		holder.buttonDownload.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Download and share build the same SavePhotoProcess; the only difference is the
				// last argument, which is false here and true for share.
				SavePhotoProcess process = new SavePhotoProcess(context, holder.rootView,holder.logoSign, false);
				process.dialogSaveDraw();
			}
		});

		holder.buttonCopy.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// The text is read from the list when the click happens, using the position
				// captured at bind time.
				String dataCopy = item.get(position).getFunfact();
				ClipboardManager clipboard = (ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);
				// This uses the deprecated plain-text setText of android.content.ClipboardManager.
				// A long toast then shows a fixed label followed by the copied text.
				clipboard.setText(dataCopy);
				Toast.makeText(context, "Sao chép:\n" + (dataCopy), Toast.LENGTH_LONG).show();
			}
		});

		holder.buttonShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SavePhotoProcess process = new SavePhotoProcess(context, holder.rootView,holder.logoSign, true);
				process.dialogSaveDraw();
			}
		});

		return convertView;
	}
	private int randomIndexColor() {
		Random r = new Random();
		// An empty array makes nextInt throw.
		return r.nextInt(ConfigApplication.styleColors.length);
	}

	private int randomIndexImages() {
		Random r = new Random();
		return r.nextInt(ConfigApplication.arrayImages.length);
	}

	/**
	 * Picks a colour string from ConfigApplication.arrayOverlays and sets it as the text view's
	 * background, which lies over the picture.
	 */
	private void randomOverlays(TextView line0) {
		Random r = new Random();
		int i = r.nextInt(ConfigApplication.arrayOverlays.length);
		line0.setBackgroundColor(Color.parseColor(ConfigApplication.arrayOverlays[i]));
	}

	/**
	 * A single random index chooses both the scale value passed to MyTypeText.init and the font
	 * asset at that same index of listFonts. For example, i = 11 uses 2.0f, and indexes not named
	 * in the switch use 1.2f.
	 */
	private void randomTextStyle(TextView line0) {
		Random r = new Random();
		int i = r.nextInt(ConfigApplication.listFonts().size());
		switch (i) {
		case 2:
		case 7:
		case 12:
			MyTypeText.init(context, line0, 2.4f, true);
			break;
		case 4:
		case 16:
			MyTypeText.init(context, line0, 1.5f, true);
			break;
		case 8:
		case 9:
		case 13:
		case 14:
		case 20:
			MyTypeText.init(context, line0, 1.8f, true);
			break;
		case 10:
		case 15:
			MyTypeText.init(context, line0, 1.3f, true);
			break;
		case 11:
			MyTypeText.init(context, line0, 2.0f, true);
			break;
		default:
			MyTypeText.init(context, line0, 1.2f, true);
			break;
		}
		Typeface typeface = null;
		// If the font asset cannot be loaded, the exception is ignored and the view keeps the
		// typeface it already has.
		try {
			typeface = Typeface.createFromAsset(context.getAssets(),
					ConfigApplication.listFonts().get(i));
			line0.setTypeface(typeface);
		} catch (Exception e) {
		}
	}

	/**
	 * nextInt(10) gives 0 to 9. Zero matches no case, so the gravity stays as it is: CENTER from
	 * creation, or the value left by an earlier bind.
	 */
	private void randomGravity(TextView line0) {
		Random r = new Random();
		int i = r.nextInt(10);
		switch (i) {
		case 1:
			line0.setGravity(Gravity.TOP | Gravity.LEFT);
			break;
		case 2:
			line0.setGravity(Gravity.BOTTOM | Gravity.LEFT);
			break;
		case 3:
			line0.setGravity(Gravity.CENTER);
			break;
		case 4:
			line0.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
			break;
		case 5:
			line0.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
			break;
		case 6:
			line0.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			break;
		case 7:
			line0.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			break;
		case 8:
			line0.setGravity(Gravity.TOP | Gravity.RIGHT);
			break;
		case 9:
			line0.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
			break;
		}
	}
}
