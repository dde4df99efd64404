// Stand-in for the Facebook SDK 3.x (sign-in service, not rebuilt): Graph request, answered by the Graph stand-in; callbacks run on the main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;

import java.util.Arrays;
import java.util.Collection;

public class Request {
    private final String graphPath;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public interface Callback {
        void onCompleted(Response response);
    }

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    /** The session and parameters are not used by the stand-in. */
    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.graphPath = graphPath;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public static Request newMeRequest(Session session, final GraphUserCallback callback) {
        return new Request(session, "/me", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(Response response) {
                GraphObject object = response.getGraphObject();
                callback.onCompleted(object == null ? null : new GraphUser(object.getInnerJSONObject()), response);
            }
        });
    }

    public void executeAsync() {
        // Unlike the SDK, which sends the request over the network in the background, this stub
        // reads the answer from Graph at once on the calling thread; only the callback waits for
        // the main looper.
        final Response response = Graph.answer(graphPath, httpMethod);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(response);
            }
        });
    }

    public static void executeBatchAsync(Request... requests) {
        executeBatchAsync(Arrays.asList(requests));
    }

    public static void executeBatchAsync(Collection<Request> requests) {
        for (Request request : requests) {
            request.executeAsync();
        }
    }
}
