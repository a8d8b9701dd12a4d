/*
 * Fetches a URL over HTTP into downloadPath plus fileName and reports success as a boolean,
 * skipping the network when that file already exists. download creates the folder, opens the
 * connection and passes the response stream to writeInput. writeInput copies the stream in 4 KB
 * chunks and deletes the file on any I/O error. download turns the null that writeInput then
 * returns into false.
 */
package com.yw.hansong.chatutils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadFile {

	public void startDownload() {

	}

	public static boolean download(String url, String downloadPath,
			String fileName) {
		boolean result = true;
		File file1 = new File(downloadPath + fileName);
		// An existing file counts as success without being checked, so result stays true.
		if (!file1.exists()) {
			File dPathFile = new File(downloadPath);
			if (!dPathFile.exists()) {
				dPathFile.mkdirs();
			}

			try {
				URL mURL = new URL(url);
				HttpURLConnection urls = (HttpURLConnection) mURL
						.openConnection();
				try (InputStream mInputStream = urls.getInputStream()) {
					if (writeInput(downloadPath + fileName, mInputStream) == null) {
						result = false;
					}
				} finally {
					urls.disconnect();
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
				result = false;
			} catch (IOException e) {
				e.printStackTrace();
				result = false;
			}
		}
		return result;

	}

	private static File writeInput(String file_name, InputStream mInputStream) {
		File file = new File(file_name);
		try (OutputStream mOutputStream = new FileOutputStream(file)) {

			byte[] buffer = new byte[4 * 1024];
			int temp = -1;
			while ((temp = mInputStream.read(buffer)) != -1) {
				mOutputStream.write(buffer, 0, temp);
			}
			mOutputStream.flush();
		} catch (IOException e) {
			// A failed open, read, write or close leaves no partial file behind.
			e.printStackTrace();
			file.delete();
			return null;
		}
		return file;
	}
}
