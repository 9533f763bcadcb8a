package app.ipc;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class BaseModelLoader implements ModelLoaderRef {

    protected final ModelLoaderRef loader;

    public BaseModelLoader(ModelLoaderRef loader) {
        this.loader = loader;
    }

    @Override
    public InputStream open(Uri uri) throws IOException {
        return loader.open(uri);
    }
}
