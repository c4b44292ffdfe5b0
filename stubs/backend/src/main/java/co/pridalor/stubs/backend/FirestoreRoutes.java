// Stand-in for the Firestore and Firebase Auth services that the app's Firebase client stand-ins
// (stubs/android/java) call over loopback, and the debug endpoint that tests read sign-in codes from.
package co.pridalor.stubs.backend;

import static co.pridalor.stubs.backend.BackendServer.badRequest;
import static co.pridalor.stubs.backend.BackendServer.notFound;
import static co.pridalor.stubs.backend.Store.rec;

import co.pridalor.stubs.backend.BackendServer.ApiError;
import co.pridalor.stubs.backend.BackendServer.Reply;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Documents: GET/PUT/DELETE /firestore/docs/{path} (PUT body {"data": {...}, "merge": bool}),
 * GET /firestore/list/{collection path}, GET /firestore/changes?since=N&wait=ms (long-poll).
 * Auth: POST /firebase/signInWithCustomToken {"token"}. Debug: GET /debug/codes?to=PHONE_OR_EMAIL.
 */
final class FirestoreRoutes {
    private final BackendServer server;

    FirestoreRoutes(BackendServer server) {
        this.server = server;
    }

    void register() {
        DocStore docs = server.docs;
        server.on("GET", "/firestore/docs/{*}", c -> {
            Map<String, Object> data = docs.get(c.str("*"));
            return Reply.json(rec("path", DocStore.clean(c.str("*")), "exists", data != null, "data", data));
        });
        server.on("PUT", "/firestore/docs/{*}", c -> {
            if (!(c.body.get("data") instanceof Map<?, ?> data)) throw badRequest("data is required");
            @SuppressWarnings("unchecked")
            Map<String, Object> fields = (Map<String, Object>) data;
            docs.set(c.str("*"), fields, Boolean.TRUE.equals(c.body.get("merge")));
            return Reply.json(rec("path", DocStore.clean(c.str("*"))));
        });
        server.on("DELETE", "/firestore/docs/{*}", c -> Reply.json(rec("deleted", docs.delete(c.str("*")))));
        server.on("GET", "/firestore/list/{*}", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            docs.list(c.str("*")).forEach((path, data) -> out.add(rec("path", path, "data", data)));
            return Reply.json(rec("docs", out));
        });
        server.on("GET", "/firestore/changes", c -> {
            Long since = c.lng("since");
            Long wait = c.lng("wait");
            return Reply.json(docs.changesSince(since == null ? 0 : since, Math.min(wait == null ? 0 : wait, 30_000)));
        });
        server.on("POST", "/firebase/signInWithCustomToken", c -> {
            Long userId = server.store.customTokens.get(String.valueOf(c.str("token")));
            if (userId == null) throw new ApiError(400, "INVALID_CUSTOM_TOKEN", "The custom token is not valid");
            return Reply.json(rec("uid", String.valueOf(userId), "id_token", "id-" + Store.token(12)));
        });
        server.on("GET", "/debug/codes", c -> {
            String to = String.valueOf(c.str("to")).replace(' ', '+').trim();
            // a number as the app sends it, formatted with spaces, else one whose '+' the query turned into a space
            String code = server.store.codes.getOrDefault(String.valueOf(c.str("to")).trim(), server.store.codes.get(to.contains("@") ? to.toLowerCase() : to));
            if (code == null) throw notFound("Code");
            return Reply.json(rec("to", c.str("to"), "code", code));
        });
    }
}
