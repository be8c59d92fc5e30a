// Stand-in for the request layer's handle of a running task; the app only keeps it.
package cn.cst.iov.app.httpclient.task;

public class HttpTaskHandle {
}
