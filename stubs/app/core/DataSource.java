// Stand-in for the Athena SDK's upload data source (renamed here): the shared instance an upload reads through.
package app.core;

public final class DataSource {
    public static DataSource instance;
}
