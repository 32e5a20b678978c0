package com.nordatra.golf.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class StreamToText {

	public static String convertStreamToString(InputStream is) throws IOException {
		// Decodes as UTF-8 unless another encoding is given.
		return convertStreamToString(is, "UTF-8");
	}

	public static String convertStreamToString(InputStream is, String encode) throws IOException {
		/*
		 * To convert the InputStream to String we use the
		 * Reader.read(char[] buffer) method. We iterate until the
		 * Reader return -1 which means there's no more data to
		 * read. We use the StringWriter class to produce the string.
		 */
		if (is != null) {
			Writer writer = new StringWriter();

			char[] buffer = new char[1024];
			try {
				// An unknown encoding throws before any read, but the finally block still closes
				// the stream.
				Reader reader = new BufferedReader(new InputStreamReader(is, encode));
				int n;
				while ((n = reader.read(buffer)) != -1) {
					writer.write(buffer, 0, n);
				}
			} finally {
				is.close();
			}
			return writer.toString();
		} else {
			return "";
		}
	}
}
