package app.ipc;

import android.content.Context;

public interface ModelLoaderFactory {

    ModelLoaderRef build(Context context, LoaderRegistry registry);

    void teardown();
}
