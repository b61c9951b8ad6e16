package com.brabelor.newslib.helper;

import android.content.Context;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Keeps the JSON cache files of the parsers in the app's own files directory.
 */
public class DownloadHelper {
	Context context;

	public DownloadHelper(Context context) {
		this.context = context;
	}

	/**
	 * The cache directory, created if missing. It ends with a separator, so callers append a file
	 * name directly.
	 */
	public String getStrDirectory() {
		File directory = new File(context.getFilesDir(), "NewsCache");
		if (!directory.exists()) {
			directory.mkdirs();
		}
		return directory.getAbsolutePath() + File.separator;
	}

	/**
	 * Writes the stream to getStrDirectory() + fileName, replacing any earlier file, and closes
	 * the stream. Returns false if writing failed.
	 */
	public boolean CopyXmlFileFromServer(String fileName, InputStream is) {
		boolean doneThat = false;
		try {
			OutputStream out = new FileOutputStream(new File(getStrDirectory() + fileName));
			byte[] buffer = new byte[1024];
			int count;
			while ((count = is.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			is.close();
			out.flush();
			out.close();
			doneThat = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return doneThat;
	}

	/**
	 * Reads the whole stream as UTF-8 and closes it. Line breaks are dropped, which JSON does not
	 * need.
	 */
	public String convertStreamToString(InputStream is) {
		StringBuilder sb = new StringBuilder();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return sb.toString();
	}

	public InputStream getStreamFromString(String string) {
		InputStream is = null;
		try {
			is = new ByteArrayInputStream(string.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return is;
	}
}
