package app.ipc;

/**
 * Search parameters: the city and the keyword.
 */
public class ParamsBuilder {
    public String city;
    public String keyword;

    public ParamsBuilder setCity(String city) {
        this.city = city;
        return this;
    }

    public ParamsBuilder setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
