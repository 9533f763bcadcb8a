package app.ipc;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class UriStreamLoader extends BaseModelLoader implements ResourceLoader {

    public UriStreamLoader(Context context) {
        // Builds its own Uri loader through ModelLoaders. The Factory takes a Uri-to-InputStream
        // loader from the registry instead.
        this(ModelLoaders.buildModelLoader(Uri.class, context));
    }

    public UriStreamLoader(ModelLoaderRef streamLoader) {
        super(streamLoader);
    }

    public static class Factory implements ModelLoaderFactory {
        @Override
        public ModelLoaderRef build(Context context, LoaderRegistry registry) {
            return new UriStreamLoader(registry.getLoader(Uri.class, InputStream.class));
        }

        /**
         * Nothing is held here, so there is nothing to release.
         */
        @Override
        public void teardown() {
        }
    }
}
