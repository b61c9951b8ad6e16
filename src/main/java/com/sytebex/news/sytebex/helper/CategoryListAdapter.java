package com.sytebex.news.sytebex.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sytebex.news.sytebex.R;
import com.sytebex.news.sytebex.news.HomeAct;
import com.brabelor.newslib.template.CategoryCls;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Drawer adapter: the groups are the parent categories, the children of a group are the
 * categories stored under the group's name.
 */
public class CategoryListAdapter extends BaseExpandableListAdapter {

	private LayoutInflater mInflater;
	ArrayList<CategoryCls> alCatParent;
	HashMap<String, ArrayList<CategoryCls>> hashMapCategories;
	boolean bKannada;
	private Typeface typeface;

	public CategoryListAdapter(Context cntxt, ArrayList<CategoryCls> alCatParent,
			HashMap<String, ArrayList<CategoryCls>> hashMapCategories,
			boolean bKannada, Typeface typeface) {
		mInflater = LayoutInflater.from(cntxt);
		this.alCatParent = alCatParent;
		this.hashMapCategories = hashMapCategories;
		this.bKannada = bKannada;
		this.typeface = typeface;
	}

	/**
	 * A group stored without children has none.
	 */
	private ArrayList<CategoryCls> getChildren(int groupPosition) {
		ArrayList<CategoryCls> alChildren = hashMapCategories.get(alCatParent
				.get(groupPosition).getStrCategoryName());
		return alChildren == null ? new ArrayList<CategoryCls>() : alChildren;
	}

	@Override
	public int getGroupCount() {
		return alCatParent.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return getChildren(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return alCatParent.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getChildren(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.category_group_item,
					parent, false);
		}
		setName((TextView) convertView.findViewById(R.id.txtvwGroupName),
				alCatParent.get(groupPosition).getStrCategoryName());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.category_child_item,
					parent, false);
		}
		setName((TextView) convertView.findViewById(R.id.txtvwChildName),
				getChildren(groupPosition).get(childPosition)
						.getStrCategoryName());
		return convertView;
	}

	/**
	 * In Kannada mode a name with a Kannada entry is shown in Kannada; any other name is shown as
	 * it is.
	 */
	private void setName(TextView txtvwName, String strName) {
		if (bKannada && HomeAct.hashMapKannadaNames.containsKey(strName)) {
			txtvwName.setTypeface(typeface);
			txtvwName.setText(HomeAct.hashMapKannadaNames.get(strName));
		} else {
			txtvwName.setTypeface(Typeface.DEFAULT);
			txtvwName.setText(strName);
		}
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
