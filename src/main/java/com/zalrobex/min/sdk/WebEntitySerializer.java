package com.zalrobex.min.sdk;

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.WebEntity;
import com.google.gson.d_2;
import com.google.gson.h_2;
import com.google.gson.k_2;

import java.lang.reflect.Type;

public final class WebEntitySerializer implements com.google.gson.n_2 {
    public static final SnapshotSerializer3 emptyPolicy = new SnapshotSerializer3(-1);
    public static final un.q_2 gsonLazy = new un.q_2(new SerializerProvider(15));

    @Override
    public final h_2 a(Object obj, Type type, ef.c0_2 context) {
        SnapshotSerializer3 serializer;
        WebKpiSnapshot snapshot = (WebKpiSnapshot) obj;
        // Null input serializes to null rather than an empty object.
        if (snapshot == null) {
            return null;
        }
        TelephonyUtils.ensureStringNotNullLazy("Serializer", new DeferredLogSupplier(snapshot, 13));
        ScanSource source = ((entity.SerializableEntity) snapshot).source;
        serializer = emptyPolicy;
        serializer.getClass();
        source.getClass();
        // The shared static serializer is handed this snapshot's source before conversion; a null
        // source throws here.
        serializer.neighbourLimiter = source;
        k_2 json = serializer.toJsonObject(snapshot);

        if (json == null) {
            return null;
        }
        String hostTestId = ((WebEntity) snapshot).getHostTestId();
        // Empty host test ids are left out of the output.
        if (hostTestId.length() > 0) {
            json.w("hostTestId", hostTestId);
        }
        json.r("origin", ((WebEntity) snapshot).getOrigin().getCode());
        NetworkIdentity2 opinionScore = ((WebEntity) snapshot).getOpinionScore();
        un.q_2 lazyGson = gsonLazy;
        // opinionScore is omitted when null; webAnalysis is always written.
        if (opinionScore != null) {
            json.k("opinionScore", ((d_2) lazyGson.getValue()).m(opinionScore, NetworkIdentity2.class));
        }
        json.k("webAnalysis", ((d_2) lazyGson.getValue()).m(((WebEntity) snapshot).getWebAnalysis(), WebResource.class));
        return json;
    }
}
