/*
 * Serves as the top-level Gson target for an album listing: the "@xmlns:xsi" key is matched
 * literally, and the albums under Album fill a list that starts empty and is never parcelled.
 */
package com.brabelor.newslib.template;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GalleryContainerCls {
	@SerializedName("@xmlns:xsi")
	String xml_ns;
	@SerializedName("Album")
	ArrayList<GalleryCls> alGalleryCls = new ArrayList<GalleryCls>();

	public String getXml_ns() {
		return xml_ns;
	}

	public void setXml_ns(String xml_ns) {
		this.xml_ns = xml_ns;
	}

	public ArrayList<GalleryCls> getAlGalleryCls() {
		return alGalleryCls;
	}

	public void setAlGalleryCls(ArrayList<GalleryCls> alGalleryCls) {
		this.alGalleryCls = alGalleryCls;
	}

}
