package com.brabelor.newslib.template;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level Gson target of a video page. The videos sit in the VideoContainer object.
 */
public class VideoRootContainer {
	@SerializedName("VideoContainer")
	VideoContainer videoContainer;

	public VideoContainer getVideoContainer() {
		return videoContainer;
	}

}
