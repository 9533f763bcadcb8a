/*
 * Base for POI search backends: register a listener, start a search whose result arrives through
 * it, then destroy.
 */
package app.ipc;

public abstract class PoiSearcher {
    public abstract void setResultListener(PoiSearchListener listener);

    public abstract void searchInCity(ParamsBuilder option);

    public abstract void destroy();

    public interface PoiSearchListener {
        void onSearchResult(PoiSearchResult result);
    }
}
