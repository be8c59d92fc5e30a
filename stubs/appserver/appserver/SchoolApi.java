// Stand-in app server, schools area.
package appserver;

final class SchoolApi {

    static void register(final AppServer s) {
    }

    private SchoolApi() {
    }
}
