package app.ipc;

import java.io.File;

public class FileCacheFactory implements CacheFactory.CacheProvider {

    private final FileSupplier fileSupplier;
    private final int version;

    public FileCacheFactory(final String path, int version) {
        // The path is turned into a File on every createCache call, not once at construction.
        this(new FileSupplier() {
            @Override
            public File getFile() {
                return new File(path);
            }
        }, version);
    }

    public FileCacheFactory(final String parent, final String fileName, int version) {
        this(new FileSupplier() {
            @Override
            public File getFile() {
                return new File(parent, fileName);
            }
        }, version);
    }

    public FileCacheFactory(final FileSupplier supplier, int version) {
        this.version = version;
        this.fileSupplier = supplier;
    }

    @Override
    public CacheFactory createCache() {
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
        return DiskCache.create(file, version);
    }


    public interface FileSupplier {
        File getFile();
    }
}
