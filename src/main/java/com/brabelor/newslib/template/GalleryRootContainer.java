package com.brabelor.newslib.template;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level Gson target of a gallery page. The albums sit in the GalleryContainer object.
 */
public class GalleryRootContainer {
	@SerializedName("GalleryContainer")
	GalleryContainerCls galleryContainer;

	public GalleryContainerCls getGalleryContainer() {
		return galleryContainer;
	}

}
