// Stand-in app server, messages area.
package appserver;

final class MessageApi {

    static void register(final AppServer s) {
    }

    private MessageApi() {
    }
}
