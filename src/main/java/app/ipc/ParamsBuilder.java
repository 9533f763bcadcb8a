package app.ipc;

/**
 * Search parameters: name is the city, value the keyword.
 */
public class ParamsBuilder {
    public String name;
    public String value;

    public ParamsBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public ParamsBuilder setValue(String value) {
        this.value = value;
        return this;
    }
}
