// Stand-in for the Parse Android SDK (not served here): ParseFile, kept as a local file in the
// temp directory once saved; its url is that file's file:// URL.
package com.parse;

import com.parse.boltsinternal.Task;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;

public class ParseFile {
    private final String name;
    private final File source;
    private final byte[] data;
    private String url;

    public ParseFile(File file) {
        this.name = file.getName();
        this.source = file;
        this.data = null;
    }

    public ParseFile(byte[] data) {
        this("file", data);
    }

    public ParseFile(String name, byte[] data) {
        this.name = name;
        this.source = null;
        this.data = data.clone();
    }

    ParseFile(LocalServer.FileRef stored) {
        this.name = stored.name;
        this.source = null;
        this.data = null;
        this.url = stored.url;
    }

    public synchronized String getName() {
        return name;
    }

    /** Null until the file is saved. */
    public synchronized String getUrl() {
        return url;
    }

    /**
     * Unlike the SDK, which uploads to the server and then reports the server-assigned name, this
     * stub only writes a local file, so getName keeps the name given.
     */
    public synchronized void save() throws ParseException {
        if (url != null) return;
        File dir = new File(System.getProperty("java.io.tmpdir"), "parse-files");
        File stored = new File(dir, UUID.randomUUID().toString().replace("-", "") + "_" + name);
        try {
            Files.createDirectories(dir.toPath());
            Files.write(stored.toPath(), data != null ? data : Files.readAllBytes(source.toPath()));
        } catch (IOException e) {
            throw new ParseException(e);
        }
        url = "file://" + stored.getAbsolutePath();
    }

    public Task<Void> saveInBackground() {
        return ParseObject.background(() -> {
            save();
            return null;
        });
    }

    public void saveInBackground(SaveCallback callback) {
        ParseObject.callback(saveInBackground(), callback);
    }
}
