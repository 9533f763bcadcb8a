package app.ipc;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Keeps each entry as a file in its folder; entries of another version are not seen. */
public class DiskCache implements CacheFactory {

    private final File dir;
    private final int version;

    private DiskCache(File dir, int version) {
        this.dir = dir;
        this.version = version;
    }

    public static DiskCache create(File dir, int version) {
        return new DiskCache(dir, version);
    }

    private File entry(String key) {
        return new File(dir, key + "." + version);
    }

    @Override
    public void put(String key, byte[] data) throws IOException {
        Files.write(entry(key).toPath(), data);
    }

    @Override
    public byte[] get(String key) throws IOException {
        File file = entry(key);
        return file.exists() ? Files.readAllBytes(file.toPath()) : null;
    }
}
