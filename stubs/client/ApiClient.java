// Stand-in for Play services' Api.Client.
package client;

public interface ApiClient {
}
