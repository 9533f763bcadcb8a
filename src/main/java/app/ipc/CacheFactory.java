package app.ipc;

import java.io.IOException;

public interface CacheFactory {

    void put(String key, byte[] data) throws IOException;

    byte[] get(String key) throws IOException;

    interface CacheProvider {
        CacheFactory createCache();
    }
}
