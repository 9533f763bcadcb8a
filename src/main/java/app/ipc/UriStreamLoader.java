package app.ipc;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.InputStream;

public class UriStreamLoader extends UriLoader<InputStream> implements StreamModelLoader<Uri> {

    public UriStreamLoader(Context context) {
        // Builds its own URL loader through Glide. The Factory takes a GlideUrl-to-InputStream
        // loader from the factories it is given instead.
        this(context, Glide.buildStreamModelLoader(GlideUrl.class, context));
    }

    public UriStreamLoader(Context context, ModelLoader<GlideUrl, InputStream> streamLoader) {
        super(context, streamLoader);
    }

    @Override
    protected DataFetcher<InputStream> getLocalUriFetcher(Context context, Uri uri) {
        return new StreamLocalUriFetcher(context, uri);
    }

    @Override
    protected DataFetcher<InputStream> getAssetPathFetcher(Context context, String assetPath) {
        return new StreamAssetPathFetcher(context.getApplicationContext().getAssets(), assetPath);
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        public ModelLoader<Uri, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new UriStreamLoader(context, factories.buildModelLoader(GlideUrl.class, InputStream.class));
        }

        /**
         * Nothing is held here, so there is nothing to release.
         */
        @Override
        public void teardown() {
        }
    }
}
