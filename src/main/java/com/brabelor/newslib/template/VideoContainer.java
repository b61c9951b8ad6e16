package com.brabelor.newslib.template;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The videos of one page, under the Videos key. The list stays empty if that key is missing.
 */
public class VideoContainer {
	@SerializedName("Videos")
	ArrayList<VideoCls> alVideoCls = new ArrayList<VideoCls>();

	public ArrayList<VideoCls> getAlVideoCls() {
		return alVideoCls;
	}

}
