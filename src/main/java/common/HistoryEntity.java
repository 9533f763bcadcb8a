package common;

public class HistoryEntity {

    private final Long id;
    private final String name;
    private final String path;
    private final String label;
    private final String value;

    public HistoryEntity(Long id, String name, String path, String label, String value) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.label = label;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
