/*
 * Downloads a URL over HttpURLConnection into a file in a given directory, creating the directory
 * first if needed. downloadFile opens the connection and hands its stream to writeToFile, which
 * copies it to disk in 4096-byte chunks and deletes the file if any step fails. A true result
 * means the file exists at dirPath + fileName, whether downloaded now or already present.
 */
package com.yw.hansong.chatutils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileDownloader {
    public static boolean downloadFile(String urlString, String dirPath, String fileName) {
        // The path is plain concatenation, so dirPath must end with a separator: "voice/" +
        // "a.amr" gives "voice/a.amr", while "voice" gives "voicea.amr". An existing file is
        // returned as a success without any request.
        if (new File(dirPath + fileName).exists())
            return true;
        File dir = new File(dirPath);
        if (!dir.exists())
            dir.mkdirs();
        try {
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // The try-with-resources block closes the stream, and the finally block then
            // disconnects, even when writing fails.
            try (InputStream inputStream = connection.getInputStream()) {
                // A null from writeToFile falls through to return false.
                if (writeToFile(dirPath + fileName, inputStream) != null)
                    return true;
            } finally {
                connection.disconnect();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static File writeToFile(String destUrl, InputStream inputStream) {
        File file = new File(destUrl);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            byte[] buf = new byte[4096];
            int len;
            // read returns -1 only at end of stream; each pass writes exactly the len bytes just
            // read.
            while ((len = inputStream.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
        } catch (IOException e) {
            // A failed open, read, write or close leaves no partial file behind.
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file;
    }

}
