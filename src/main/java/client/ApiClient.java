package client;

/** The client that SharePlusHolder.getClient() hands out from its lazy callback slot. */
public interface ApiClient {
}
