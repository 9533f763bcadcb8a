package app.ipc;

public interface ResourceLoader extends ModelLoaderRef {
}
