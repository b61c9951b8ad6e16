package com.sytebex.news.sytebex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.sytebex.news.patrika.parser.MyTag_Entity;
import com.sytebex.news.sytebex.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One check box per tag, checked from the shared map. A tap writes the new state into the map
 * under the tag name; the screen stores the map when Done is pressed.
 */
public class TagRVListAdapter extends RecyclerView.Adapter<TagRVListAdapter.ViewHolder> {

	Context context;
	ArrayList<MyTag_Entity> alTag;
	HashMap<String, Boolean> hashMap_Tag;
	LayoutInflater inflater;

	public TagRVListAdapter(Context context, ArrayList<MyTag_Entity> alTag,
			HashMap<String, Boolean> hashMap_Tag) {
		this.context = context;
		this.alTag = alTag;
		this.hashMap_Tag = hashMap_Tag;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.tag_rv_list_item, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final String strTag = alTag.get(position).getTags();
		holder.chkbxTag.setText(strTag);
		holder.chkbxTag.setChecked(Boolean.TRUE.equals(hashMap_Tag.get(strTag)));
		holder.chkbxTag.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hashMap_Tag.put(strTag, ((CheckBox) v).isChecked());
			}
		});
	}

	@Override
	public int getItemCount() {
		return alTag.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		CheckBox chkbxTag;

		ViewHolder(View itemView) {
			super(itemView);
			chkbxTag = (CheckBox) itemView.findViewById(R.id.chkbxTag);
		}
	}
}
