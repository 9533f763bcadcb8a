package app.ipc;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

public class FileCacheFactory implements DiskCache.Factory {

    private final FileSupplier fileSupplier;
    private final int diskCacheSize;

    public FileCacheFactory(final String path, int diskCacheSize) {
        // The path is turned into a File on every build call, not once at construction.
        this(new FileSupplier() {
            @Override
            public File getFile() {
                return new File(path);
            }
        }, diskCacheSize);
    }

    public FileCacheFactory(final String parent, final String fileName, int diskCacheSize) {
        this(new FileSupplier() {
            @Override
            public File getFile() {
                return new File(parent, fileName);
            }
        }, diskCacheSize);
    }

    public FileCacheFactory(final FileSupplier supplier, int diskCacheSize) {
        this.diskCacheSize = diskCacheSize;
        this.fileSupplier = supplier;
    }

    @Override
    public DiskCache build() {
        File file = fileSupplier.getFile();
        // With no file there is no cache, and callers receive null.
        if (file == null) {
            return null;
        }
        // mkdirs returns false when the directory already exists, so an existing directory passes.
        // A plain file at the path, or a failed create, yields null.
        if (!file.mkdirs() && (!file.exists() || !file.isDirectory())) {
            return null;
        }
        return DiskLruCacheWrapper.get(file, diskCacheSize);
    }


    public interface FileSupplier {
        File getFile();
    }
}
