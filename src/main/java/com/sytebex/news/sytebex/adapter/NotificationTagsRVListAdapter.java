package com.sytebex.news.sytebex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.sytebex.news.sytebex.R;
import com.sytebex.news.sytebex.news.template.TagCls;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One check box per tag to send a push notification to, checked from the shared map. A tap writes
 * the new state into the map under the tag name, where saveTags reads it back.
 */
public class NotificationTagsRVListAdapter extends RecyclerView.Adapter<NotificationTagsRVListAdapter.ViewHolder> {

	Context context;
	ArrayList<TagCls> alTags;
	HashMap<String, Boolean> hashMap;
	LayoutInflater inflater;
	/**
	 * In the admin's list a ticked tag is shown in black and an unticked one in grey, as the
	 * screen's image and deep-link options are.
	 */
	boolean bAdminList = false;

	public NotificationTagsRVListAdapter(Context context, ArrayList<TagCls> alTags,
			HashMap<String, Boolean> hashMap) {
		this.context = context;
		this.alTags = alTags;
		this.hashMap = hashMap;
		inflater = LayoutInflater.from(context);
	}

	public void setAdminList(boolean bAdminList) {
		this.bAdminList = bAdminList;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.notification_tag_rv_list_item, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final String strTag = alTags.get(position).getTags();
		holder.cbTag.setText(strTag);
		holder.cbTag.setChecked(Boolean.TRUE.equals(hashMap.get(strTag)));
		setTagColor(holder.cbTag);
		holder.cbTag.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CheckBox cbTag = (CheckBox) v;
				hashMap.put(strTag, cbTag.isChecked());
				setTagColor(cbTag);
			}
		});
	}

	void setTagColor(CheckBox cbTag) {
		if (bAdminList) {
			cbTag.setTextColor(context.getResources().getColor(
					cbTag.isChecked() ? R.color.black : R.color.gray_main));
		}
	}

	@Override
	public int getItemCount() {
		return alTags.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		CheckBox cbTag;

		ViewHolder(View itemView) {
			super(itemView);
			cbTag = (CheckBox) itemView.findViewById(R.id.cb_notification_tag);
		}
	}
}
