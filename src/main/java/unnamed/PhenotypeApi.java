/*
 * Holds one static API descriptor, built at class load from a name, client builder and key.
 */
package unnamed;

public abstract class PhenotypeApi {
    public static final Pair3 API;

    static {
        ApiClientKey clientKey = new ApiClientKey(4);
        ApiClientBuilder clientBuilder = new ApiClientBuilder(11);
        API = new Pair3("Phenotype.API", clientBuilder, clientKey);
    }
}
