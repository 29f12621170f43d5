/*
 * Shows a list of page numbers. Each row displays the getPosition value of an ObjectPages entry
 * and is drawn at half opacity while that entry reports isLoading. The adapter keeps the list it
 * was given rather than a copy, so getCount and getView read whatever the caller has put in that
 * list.
 */
package com.dalrezo.photo.CauNoiHay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrezo.photo.CauNoiHay.Object.ObjectPages;
import com.dalrezo.photo.CauNoiHay.R;
import com.dalrezo.photo.CauNoiHay.config.MyTypeText;

import java.util.ArrayList;

public class PagenumberAdapter extends BaseAdapter {
	ArrayList<ObjectPages> arrData = null;
	int IdLayout;
	Context context;

	public PagenumberAdapter(Context context, int IdLayout,
			ArrayList<ObjectPages> arrayList) {
		this.arrData = arrayList;
		this.IdLayout = IdLayout;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	static class ViewHolder {
		TextView textView;
		RelativeLayout view_page;
	}

	private LayoutInflater inflater;

	@Override
	public int getCount() {
		return arrData.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			// Inflating with the parent but without attaching it gives the row the parent's layout
			// params; the ListView attaches the row itself.
			convertView = inflater.inflate(IdLayout, parent, false);
			holder = new ViewHolder();
			assert convertView != null;
			holder.view_page = convertView
					.findViewById(R.id.view_page);

			holder.textView = convertView.findViewById(R.id.title);
			// The font setup runs only when a row is created, because recycled rows keep the
			// TextView that was already set up.
			MyTypeText.init(context, holder.textView, 1, true);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if (arrData.get(position).isLoading()) {
			holder.view_page.setAlpha(0.5f);	
		} else {
			// recycled rows may still carry the dimmed alpha
			holder.view_page.setAlpha(1f);
		}
		// Appending an empty string makes setText receive a String, so the value is shown as text.
		holder.textView.setText(arrData.get(position).getPosition() + "");
		return convertView;
	}
}
