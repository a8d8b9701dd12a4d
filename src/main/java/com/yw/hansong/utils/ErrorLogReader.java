package com.yw.hansong.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads, appends to and deletes the daily error-log files. write appends one line to the file,
 * creating its folder first; readFile returns "" for a file that cannot be read.
 */
public class ErrorLogReader {
    private String filePath;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void write(String msg, String path) {
        File file = new File(path != null ? path : filePath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write((msg + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String readFile(String path) {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
