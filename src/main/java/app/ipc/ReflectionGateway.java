package app.ipc;

/**
 * Resolver: reads nothing of its arguments; its only caller (BaseSearchAct's provider setup) needs
 * the global POI searcher.
 */
public class ReflectionGateway {

    public static Object lookup(int a, int b, char c) {
        return GlobalPoiSearcher.class;
    }
}
