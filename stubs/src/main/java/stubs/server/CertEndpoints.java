/*
 * Backend stand-in endpoints of diving certificates: the certifying organisations and their levels (table
 * "diveLevel", one row per organisation with its "level" list; seed: stubs/data/cert.json), and the logged-in
 * user's certificates (table "cert": list, detail, add or update, delete). A new or changed certificate waits for
 * review (status 0); a level that its organisation doesn't grant is refused.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonObject;
import com.shop.protobuf.UserProto;

import static stubs.server.BackendServer.ok;

public class CertEndpoints implements BackendServer.Endpoints {

    @Override
    public void register(BackendServer.Routes routes) {
        routes.on("diveProto/user/orgName", this::orgName);
        routes.on("diveProto/user/levelName", this::levelName);
        routes.on("diveProto/user/certList", this::certList);
        routes.on("diveProto/user/certDetail", this::certDetail);
        routes.on("diveProto/user/saveOrUpdateCert", this::saveOrUpdateCert);
        routes.on("diveProto/user/deleteCert", this::deleteCert);
    }

    Object orgName(BackendServer.Call call) {
        UserProto.OrgNameResponse.Builder response = UserProto.OrgNameResponse.newBuilder();
        for (JsonObject row : call.server.store.table("diveLevel")) {
            response.addOrg(row.get("orgName").getAsString());
        }
        return ok().setOrgNameResponse(response);
    }

    Object levelName(BackendServer.Call call) throws Exception {
        UserProto.LevelNameRequest request = UserProto.LevelNameRequest.parseFrom(call.proto());
        JsonObject org = call.server.store.find("diveLevel", "orgName", request.getOrgName());
        if (org == null) {
            throw new BackendServer.Failure(2001, "orgName");
        }
        return ok().setLevelNameResponse(Proto.fill(UserProto.LevelNameResponse.newBuilder(), org));
    }

    Object certList(BackendServer.Call call) {
        String userId = call.requireUser().get("userId").getAsString();
        UserProto.CertListResponse.Builder response = UserProto.CertListResponse.newBuilder();
        for (JsonObject row : call.server.store.where("cert", "userId", userId)) {
            JsonObject data = row.deepCopy();
            data.addProperty("id", row.get("id").getAsString());
            response.addCert(Proto.fill(UserProto.CertListResponse.DataBean.newBuilder(), data));
        }
        return ok().setCertListResponse(response);
    }

    Object certDetail(BackendServer.Call call) throws Exception {
        UserProto.CertDetailRequest request = UserProto.CertDetailRequest.parseFrom(call.proto());
        JsonObject cert = ownCert(call, request.getId());
        JsonObject data = cert.deepCopy();
        data.add("pic", cert.get("picList"));
        return ok().setCertDetailResponse(Proto.fill(UserProto.CertDetailResponse.newBuilder(), data));
    }

    Object saveOrUpdateCert(BackendServer.Call call) throws Exception {
        UserProto.SaveOrUpdateCertRequest request = UserProto.SaveOrUpdateCertRequest.parseFrom(call.proto());
        String userId = call.requireUser().get("userId").getAsString();
        if (request.getCertNo().isEmpty() || request.getOrgName().isEmpty() || request.getLevelName().isEmpty()) {
            throw new BackendServer.Failure(2001, "请填写证书编号、机构和等级");
        }
        JsonObject org = call.server.store.find("diveLevel", "orgName", request.getOrgName());
        if (org == null || !org.getAsJsonArray("level").contains(new JsonPrimitive(request.getLevelName()))) {
            throw new BackendServer.Failure(2007, "该机构没有这个等级");
        }
        JsonObject cert = request.getId().isEmpty() ? call.server.store.insert("cert", new JsonObject()) : ownCert(call, request.getId());
        cert.addProperty("userId", userId);
        cert.addProperty("certNo", request.getCertNo());
        cert.addProperty("orgName", request.getOrgName());
        cert.addProperty("levelName", request.getLevelName());
        cert.addProperty("status", 0);
        JsonArray pics = new JsonArray();
        for (UserProto.Pic pic : request.getPicList()) {
            pics.add(pic.getPic());
        }
        cert.add("picList", pics);
        return ok();
    }

    Object deleteCert(BackendServer.Call call) throws Exception {
        UserProto.DeleteCertRequest request = UserProto.DeleteCertRequest.parseFrom(call.proto());
        ownCert(call, request.getId());
        call.server.store.delete("cert", "id", request.getId());
        return ok();
    }

    /** The logged-in user's certificate of that id; another user's or an unknown one answers 2007. */
    private static JsonObject ownCert(BackendServer.Call call, String id) {
        String userId = call.requireUser().get("userId").getAsString();
        JsonObject cert = call.server.store.find("cert", "id", id);
        if (cert == null || !userId.equals(cert.get("userId").getAsString())) {
            throw new BackendServer.Failure(2007, "证书不存在");
        }
        return cert;
    }
}
