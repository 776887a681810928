/*
 * Sends the client's HTTP requests for pet listings and filters, accounts and third-party login,
 * addresses, cart, orders, posts and comments, questions, subscriptions, messages, seller
 * publishing and payments. Each method builds form pairs, a query string or a JSON body from its
 * arguments and picks an endpoint. It then hands these, with RuntimeData's server header, the
 * expected response class and the caller's callback, to the HTTPCaller singleton. Every method is
 * void, so results arrive only through the callback. The upload methods read image paths from the
 * shared static SelectPhotoBtimp.tempSelectBitmap list, so the caller must fill that list before
 * calling them.
 */
package com.app.ecommerce.controller.impl;

import android.text.TextUtils;

import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.bean.BirdDetailBean;
import com.app.ecommerce.model.bean.CatList;
import com.app.ecommerce.model.bean.CityBean;
import com.app.ecommerce.model.bean.CkuLoginBean;
import com.app.ecommerce.model.bean.OrderBySeller;
import com.app.ecommerce.model.bean.OrderDetailsBean;
import com.app.ecommerce.model.bean.OrderStatus;
import com.app.ecommerce.model.bean.ParamsTransportWay;
import com.app.ecommerce.model.bean.PetCategoryGird;
import com.app.ecommerce.model.bean.PetManager;
import com.app.ecommerce.model.bean.Promotion;
import com.app.ecommerce.model.bean.QingDanBean;
import com.app.ecommerce.model.bean.TransportWay;
import com.app.ecommerce.model.form.FilterFrom;
import com.app.ecommerce.model.net.HTTPCaller;
import com.app.ecommerce.model.protocol.bean.AdAndThemB;
import com.app.ecommerce.model.protocol.bean.AddRessPostB;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.CkuSearch;
import com.app.ecommerce.model.protocol.bean.DogAdvs;
import com.app.ecommerce.model.protocol.bean.DogB;
import com.app.ecommerce.model.protocol.bean.GoodSelectB;
import com.app.ecommerce.model.protocol.bean.GoodSelectThemB;
import com.app.ecommerce.model.protocol.bean.HotSerachB;
import com.app.ecommerce.model.protocol.bean.InformationB;
import com.app.ecommerce.model.protocol.bean.LoginCBACoderB;
import com.app.ecommerce.model.protocol.bean.MessageCountB;
import com.app.ecommerce.model.protocol.bean.OfflineB;
import com.app.ecommerce.model.protocol.bean.OrderListBean;
import com.app.ecommerce.model.protocol.bean.OtherInfo;
import com.app.ecommerce.model.protocol.bean.PayCallBackB;
import com.app.ecommerce.model.protocol.bean.PayRequestB;
import com.app.ecommerce.model.protocol.bean.PeizhongPublisBean;
import com.app.ecommerce.model.protocol.bean.PetCategoryB;
import com.app.ecommerce.model.protocol.bean.PetDetilsQuchong;
import com.app.ecommerce.model.protocol.bean.PetEditPostB;
import com.app.ecommerce.model.protocol.bean.PetGroupB;
import com.app.ecommerce.model.protocol.bean.PetInfoBJ;
import com.app.ecommerce.model.protocol.bean.PetInfoBjres;
import com.app.ecommerce.model.protocol.bean.PetProblemB;
import com.app.ecommerce.model.protocol.bean.PetResult;
import com.app.ecommerce.model.protocol.bean.PetShowListB;
import com.app.ecommerce.model.protocol.bean.QchongBean;
import com.app.ecommerce.model.protocol.bean.QuestionDetilsBean;
import com.app.ecommerce.model.protocol.bean.QuestionPingLun;
import com.app.ecommerce.model.protocol.bean.QuestionTypeB;
import com.app.ecommerce.model.protocol.bean.RegistCallBackB;
import com.app.ecommerce.model.protocol.bean.RegisterValidatorPhoneB;
import com.app.ecommerce.model.protocol.bean.SellerRegister;
import com.app.ecommerce.model.protocol.bean.SellerRegisterInfo;
import com.app.ecommerce.model.protocol.bean.ShoppingAdressB;
import com.app.ecommerce.model.protocol.bean.ShoppingCartB;
import com.app.ecommerce.model.protocol.bean.SubscribeB;
import com.app.ecommerce.model.protocol.bean.SubscribeManageB;
import com.app.ecommerce.model.protocol.bean.SystemNotifyB;
import com.app.ecommerce.model.protocol.bean.TodaySelectB;
import com.app.ecommerce.model.protocol.bean.TopicB;
import com.app.ecommerce.model.protocol.bean.TopicInfoB;
import com.app.ecommerce.model.protocol.bean.UnPayCallBackB;
import com.app.ecommerce.model.protocol.bean.UserCollcetInfo;
import com.app.ecommerce.model.protocol.bean.UserFeedB;
import com.app.ecommerce.model.protocol.bean.UserFeedDetialB;
import com.app.ecommerce.model.protocol.bean.UserFeedDetialCommentB;
import com.app.ecommerce.model.protocol.bean.UserFollowB;
import com.app.ecommerce.model.protocol.bean.UserInfoB;
import com.app.ecommerce.model.protocol.bean.UserInfoEditB;
import com.app.ecommerce.model.protocol.bean.UserReceiveCommentB;
import com.app.ecommerce.model.protocol.bean.UserRegisterB;
import com.app.ecommerce.model.protocol.bean.UserZanInfo;
import com.app.ecommerce.model.protocol.bean.VaccineB;
import com.app.ecommerce.model.protocol.bean.WXPayCallBackB;
import com.app.ecommerce.model.protocol.bean.YiMiaoBean;
import com.app.ecommerce.model.protocol.bean.YmQchongFromNet;
import com.app.ecommerce.util.SelectPhotoBtimp;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Singleton implementation of IEvroVelController that holds no per-request state, so one instance
 * serves every caller. Most endpoint literals pass through RuntimeData.getURL before use. Several
 * others are used exactly as written, among them delListing, the seller, order and pay endpoints,
 * and the question-detail endpoints.
 */
public class EvroVelControllerImpl implements IEvroVelController {

    /**
     * Stays null until the first getInstance call assigns it.
     */
    private static EvroVelControllerImpl _instance = null;

    /**
     * Created in the constructor; the JSON-building methods below (toClient, getOrder,
     * toTransportWay and the two publish methods) make their own local Gson instances rather than
     * reading this field.
     */
    private Gson gson = null;

    /**
     * Private, so the only way to obtain an instance is getInstance.
     */
    private EvroVelControllerImpl() {
        gson = new Gson();
    }

    /**
     * Creates the instance on the first call and returns that same object on each later call.
     */
    public static EvroVelControllerImpl getInstance() {
        if (_instance == null) {
            _instance = new EvroVelControllerImpl();
        }
        return _instance;
    }

    @Override
    // 第一页
    public void getDogB(String pageNo, String pageSize, String flag,
                        RequestDataCallback<DogB> callback) {
        // The three arguments go out as page, pageSize and type exactly as given. No default
        // replaces a null or empty value, so the caller is responsible for sending sensible paging
        // values.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/allPet/loadHomeListPage");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("page", pageNo));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        params.add(new BasicNameValuePair("type", flag));
        System.out.println("嗯嗯 + 加载非一般宠");
        HTTPCaller.Instance().post(DogB.class, url,
                RuntimeData.getInstance().getServerHeader(), params,
                callback);

    }

    @Override
    // 第一页广告
    public void getDodAdv(String flag, RequestDataCallback<DogAdvs> callback) {
        // Sends only the type pair. The DogAdvs result reaches the caller through the callback,
        // like every request here.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/allPet/loadActivitiList");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("type", flag));
        HTTPCaller.Instance().post(DogAdvs.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);

    }

    @Override
    // 狗狗的秀场列表第二页 根据ID
    public void togetDogShowList(RequestDataCallback<PetShowListB> callback,
                                 String ThemId, String activityId) {
        // Exactly one of the two ids must be non-empty, and that one chooses the endpoint: a
        // ThemId alone calls clickActivity, an activityId alone calls clickCategory. For example,
        // ThemId "12" with activityId "" produces clickActivity?activityId=12. If both are empty
        // or both are set, no branch matches, no request is sent and the callback is never
        // invoked.
        if (!TextUtils.isEmpty(ThemId) && TextUtils.isEmpty(activityId)) {
            String url = RuntimeData.getInstance().getURL(
                    "http://api.petshop.example:8980/petshop/service/allPet/clickActivity");
            // The theme id is appended as a raw query value under the key activityId. It is not
            // form-encoded, so the id must already be URL-safe.
            url = url + "?activityId=" + ThemId;
            HTTPCaller.Instance().get(PetShowListB.class, url,
                    RuntimeData.getInstance().getServerHeader(), callback);
        } else if (TextUtils.isEmpty(ThemId)
                && !TextUtils.isEmpty(activityId)) {
            String url = RuntimeData.getInstance().getURL(
                    "http://api.petshop.example:8980/petshop/service/allPet/clickCategory");
            // In this branch the argument named activityId is sent under the key categoryId.
            url = url + "?categoryId=" + activityId;
            HTTPCaller.Instance().get(PetShowListB.class, url,
                    RuntimeData.getInstance().getServerHeader(), callback);
        }

    }


    @Override
    public void toGetPetDetial(RequestDataCallback<PetInfoBJ> callback,
                               String Id, boolean flag) {
        // flag picks the endpoint: true reads the pet through the seller getPetInfo service, false
        // through allPet clickPet. Neither literal goes through getURL, and both take the id as a
        // petId query parameter.
        String url;
        if (flag) {
            url = "http://api.petshop.example:8980/petshop/service/seller/getPetInfo";
        } else {
            url = "http://api.petshop.example:8980/petshop/service/allPet/clickPet";
        }
        url = url + "?petId=" + Id;
        HTTPCaller.Instance().get(PetInfoBJ.class, url,
                RuntimeData.getInstance().getServerHeader(), callback);

    }

    @Override
    public void getCatB(RequestDataCallback<DogB> callback) {
        // A GET with no parameters. Its response is parsed into DogB, the same class that
        // getDogB's paged home list uses.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/allPet/catHomePage");
        HTTPCaller.Instance().get(DogB.class, url,
                RuntimeData.getInstance().getServerHeader(), callback);

    }

    @Override
    // 猫主题广告活动数据
    public void togetCatAdAndThemB(RequestDataCallback<AdAndThemB> callback) {
        // A GET with no parameters that returns the cat page's themes and advertising as
        // AdAndThemB.
        String url = RuntimeData.getInstance().getURL(
                "http://api.petshop.example:8980/petshop/service/allPet/catThemeAndAdvertising");
        HTTPCaller.Instance().get(AdAndThemB.class, url,
                RuntimeData.getInstance().getServerHeader(), callback);
    }

    @Override
    public void togetCatDogShowList(RequestDataCallback<PetShowListB> callback,
                                    String ThemId, String activityId, String categoryName, String pageNo, String pageSize) {
        String url;
        // page and pageSize are added before the branch, so every request this method sends
        // carries them.
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("page", pageNo));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        // The precedence is theme id, then category id, then category name. An activity or
        // category id is used only when the other id is empty. The find endpoint is tried only
        // when both ids are empty. When both ids are set, or all three values are empty, nothing
        // is sent and the callback is never called.
        if (!TextUtils.isEmpty(ThemId) && TextUtils.isEmpty(activityId)) {
            url = RuntimeData.getInstance().getURL(
                    "http://api.petshop.example:8980/petshop/service/allPet/clickActivity");
            // Unlike togetDogShowList, the id travels as a form pair on a POST, not in the query
            // string.
            params.add(new BasicNameValuePair("activityId", ThemId));
            HTTPCaller.Instance().post(PetShowListB.class, url,
                    RuntimeData.getInstance().getServerHeader(), params,
                    callback);
        } else if (TextUtils.isEmpty(ThemId)
                && !TextUtils.isEmpty(activityId)) {
            url = RuntimeData.getInstance().getURL(
                    "http://api.petshop.example:8980/petshop/service/allPet/clickCategory");
            params.add(new BasicNameValuePair("categoryId", activityId));
            HTTPCaller.Instance().post(PetShowListB.class, url,
                    RuntimeData.getInstance().getServerHeader(), params,
                    callback);
        } else if (TextUtils.isEmpty(ThemId) && TextUtils.isEmpty(activityId)) {
            // A name search through allPet/find, reached only when both ids are empty.
            if (!TextUtils.isEmpty(categoryName)) {
                url = RuntimeData.getInstance().getURL(
                        "http://api.petshop.example:8980/petshop/service/allPet/find");
                params.add(new BasicNameValuePair("categoryName", categoryName));
                HTTPCaller.Instance().post(PetShowListB.class, url,
                        RuntimeData.getInstance().getServerHeader(), params,
                        callback);
            }
        }
    }

    @Override
    public void togetAdAndThemB(RequestDataCallback<AdAndThemB> callback) {

    }


    @Override
    public void toGetScreenPet(RequestDataCallback<PetShowListB> callback, FilterFrom filterValue, String page, String pageSize, String type) {
        // Always posts to the filter endpoint. The id and name logic at the end only decides which
        // optional selector pair is added.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/allPet/filter");
        // The activity id plays the ThemId role and the category id plays the activityId role in
        // the selection below, matching the argument order of togetCatDogShowList.
        String ThemId = filterValue.getActivityId();
        String activityId = filterValue.getCategoryId();
        String categoryName = filterValue.getCategoryName();
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        // Every filter key from sex down to cityCode is always present. A null or empty getter
        // result becomes "", so the server sees each key with an empty value rather than a missing
        // key. For example, a form with only endPrice "500" set sends endPrice=500 and the other
        // filter keys as empty strings.
        params.add(new BasicNameValuePair("type", type));
        // 性别
        params.add(new BasicNameValuePair("sex",
                TextUtils.isEmpty(filterValue.getSex()) ? ""
                        : filterValue.getSex()));
        // 血统等级
        params.add(new BasicNameValuePair("level",
                TextUtils.isEmpty(filterValue.getLevel()) ? ""
                        : filterValue.getLevel()));
        // 排序
        params.add(new BasicNameValuePair("order",
                TextUtils.isEmpty(filterValue.getOrder()) ? ""
                        : filterValue.getOrder()));
        // 品种来源
        params.add(new BasicNameValuePair("source",
                TextUtils.isEmpty(filterValue.getSource()) ? ""
                        : filterValue.getSource()));
        // 最大年月
        params.add(new BasicNameValuePair("endMonth",
                TextUtils.isEmpty(filterValue.getEndMonth()) ? ""
                        : filterValue.getEndMonth()));
        // 价格最大
        params.add(new BasicNameValuePair("endPrice",
                TextUtils.isEmpty(filterValue.getEndPrice()) ? ""
                        : filterValue.getEndPrice()));
        // The lower price bound, normalised the same way as the keys above.
        params.add(new BasicNameValuePair("startPrice",
                TextUtils.isEmpty(filterValue.getStartPrice()) ? ""
                        : filterValue.getStartPrice()));
        // The lower age bound, paired with endMonth.
        params.add(new BasicNameValuePair("startMonth",
                TextUtils.isEmpty(filterValue.getStartMonth()) ? ""
                        : filterValue.getStartMonth()));
        // 城市 (the filter's chosen city)
        params.add(new BasicNameValuePair("cityCode",
                TextUtils.isEmpty(filterValue.getCityCode()) ? ""
                        : filterValue.getCityCode()));
        // Adds at most one selector: the activity id alone, the category id alone, or the category
        // name when both ids are empty. Unlike togetCatDogShowList, the request is still sent when
        // no selector applies, with only the paging and filter keys.
        if (!TextUtils.isEmpty(ThemId) && TextUtils.isEmpty(activityId)) {
            params.add(new BasicNameValuePair("activityId", filterValue
                    .getActivityId()));
        } else if (TextUtils.isEmpty(ThemId) && !TextUtils.isEmpty(activityId)) {
            params.add(new BasicNameValuePair("categoryId", activityId));
        } else if (TextUtils.isEmpty(ThemId) && TextUtils.isEmpty(activityId)) {
            if (!TextUtils.isEmpty(categoryName)) {
                // 选择品种和类型的过滤
                params.add(new BasicNameValuePair("categoryName", categoryName));
            }

        }
        HTTPCaller.Instance().post(PetShowListB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void getPetCategoryB(RequestDataCallback<PetCategoryB> callback) {
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/personalCenter/getPetCategory");
        // Passes null instead of a parameter list, so the request has no form fields; other
        // parameterless POSTs in this class pass an empty list instead.
        HTTPCaller.Instance().post(PetCategoryB.class, url,
                RuntimeData.getInstance().getServerHeader(), null, callback);

    }

    @Override
    public void validPhone(RequestDataCallback<RegisterValidatorPhoneB> callback, String phone) {
        // Requests a registration verification code for the given mobile number. The code returned
        // to the user is later checked by toverifyCodeCheck.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/personalCenter/registerVerifyCode");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("mobile", phone));
        HTTPCaller.Instance().post(RegisterValidatorPhoneB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);

    }

    @Override
    public void toverifyCodeCheck(RequestDataCallback<BaseModeB> callback,
                                  String mobile, String vericode) {
        // Sends the mobile number together with the code the user entered. The mobile must match
        // the one given to validPhone for the pair to belong together.
        String url = RuntimeData.getInstance().getURL(
                "http://api.petshop.example:8980/petshop/service/personalCenter/verifyCodeCheck");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("mobile", mobile));
        params.add(new BasicNameValuePair("verifyCode", vericode));
        HTTPCaller.Instance().post(BaseModeB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void toPostRegisetB(RequestDataCallback<RegistCallBackB> callback,
                               UserRegisterB obj) {
        // Multipart registration. Every path in the shared SelectPhotoBtimp.tempSelectBitmap list
        // becomes a portraitImg pair, and postList2 receives that same key name as its last
        // argument. The method reads the list but does not clear it.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/personalCenter/register");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // A null or empty selection is skipped, so registration can go out with no portrait pair
        // at all.
        if (SelectPhotoBtimp.tempSelectBitmap != null
                && (SelectPhotoBtimp.tempSelectBitmap.size() != 0)) {
            for (int i = 0; i < SelectPhotoBtimp.tempSelectBitmap.size(); i++) {
                params.add(new BasicNameValuePair("portraitImg",
                        SelectPhotoBtimp.tempSelectBitmap.get(i)
                                .getImagePath()));
            }
        }
        // The six account fields are added after the image pairs and are sent even when a getter
        // returns null.
        params.add(new BasicNameValuePair("account", obj.getAccount()));
        params.add(new BasicNameValuePair("password", obj.getPassword()));
        params.add(new BasicNameValuePair("nickName", obj.getNickName()));
        params.add(new BasicNameValuePair("sex", obj.getSex()));
        params.add(new BasicNameValuePair("birthday", obj.getBirthday()));
        params.add(new BasicNameValuePair("mobile", obj.getMobile()));
        // postList2 is used instead of post because these pairs include local image paths under
        // portraitImg.
        HTTPCaller.Instance().postList2(RegistCallBackB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback,
                "portraitImg");
    }

    @Override
    public void getUserInfoB(String uuid,
                             RequestDataCallback<UserInfoB> callback) {
        // Fetches the home page data of the given user id. The same UserInfoB class is also the
        // result of toPostLogin.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/personalCenter/userHomePage");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", uuid));
        HTTPCaller.Instance().post(UserInfoB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void toPostPetEditB(RequestDataCallback<BaseModeB> callback,
                               PetEditPostB obj) {
        // Pet profile edit. Same shape as registration: image paths from the shared selection list
        // go under portraitImg, followed by the pet's fields, then a multipart upload through
        // postList2.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/personalCenter/savePetDetail");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        if (SelectPhotoBtimp.tempSelectBitmap != null
                && (SelectPhotoBtimp.tempSelectBitmap.size() != 0)) {
            for (int i = 0; i < SelectPhotoBtimp.tempSelectBitmap.size(); i++) {
                params.add(new BasicNameValuePair("portraitImg",
                        SelectPhotoBtimp.tempSelectBitmap.get(i)
                                .getImagePath()));
            }
        }
        // The pet's id and owner id are sent before the editable fields. Both are required for the
        // server to know which pet to update.
        params.add(new BasicNameValuePair("id", obj.getId()));
        params.add(new BasicNameValuePair("userId", obj.getUserId()));
        params.add(new BasicNameValuePair("nickName", obj.getNickName()));
        params.add(new BasicNameValuePair("sex", obj.getSex()));
        params.add(new BasicNameValuePair("birthday", obj.getBirthday()));
        params.add(new BasicNameValuePair("category", obj.getCategory()));
        HTTPCaller.Instance().postList2(BaseModeB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback,
                "portraitImg");
    }

    @Override
    public void toPostAddressB(AddRessPostB addrePost,
                               RequestDataCallback<BaseModeB> callback) {
        // A single endpoint both inserts and updates addresses. All ten address fields, including
        // addressId and the three region codes, are always sent, even when their getters return
        // null.
        String url = RuntimeData.getInstance()
                .getURL("http://api.petshop.example:8980/petshop/service/personalCenter/adressInsertAndUpdate");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("addressId", addrePost.getAddressId()));
        params.add(new BasicNameValuePair("userId", addrePost.getUserId()));
        params.add(new BasicNameValuePair("recvName", addrePost.getRecvName()));
        params.add(new BasicNameValuePair("mobile", addrePost.getMobile()));
        params.add(new BasicNameValuePair("postcode", addrePost.getPostcode()));
        params.add(new BasicNameValuePair("city", addrePost.getCity()));
        params.add(new BasicNameValuePair("address", addrePost.getAddress()));
        params.add(new BasicNameValuePair("provinceCode", addrePost.getProvinceCode()));
        params.add(new BasicNameValuePair("cityCode", addrePost.getCityCode()));
        params.add(new BasicNameValuePair("districtCode", addrePost.getDistrictCode()));
        HTTPCaller.Instance().post(BaseModeB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void toGetAddressBook(
            RequestDataCallback<ShoppingAdressB> callback, String uuid) {
        // Lists every saved address for the user id. The result is ShoppingAdressB, which the
        // delete and set-default calls act upon by addressId.
        String url = RuntimeData.getInstance().getURL(
                "http://api.petshop.example:8980/petshop/service/personalCenter/queryAlladress");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", uuid));
        HTTPCaller.Instance().post(ShoppingAdressB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void toDeleteAddressBook(
            RequestDataCallback<BaseModeB> callback,
            String addressId) {
        // Deletes by addressId alone; no user id is sent with it.
        String url = RuntimeData.getInstance().getURL(
                "http://api.petshop.example:8980/petshop/service/personalCenter/adressDelete");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("addressId", addressId));
        HTTPCaller.Instance().post(BaseModeB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);

    }

    @Override
    public void toGetShoppingCart(String uuid, int page,
                                  int pageSize, RequestDataCallback<ShoppingCartB> callback) {
        // The int page arguments are turned into strings by concatenation. For example, page 2 and
        // pageSize 10 are sent as "2" and "10".
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/buyerListing/getAllListing");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", uuid));
        params.add(new BasicNameValuePair("page", page + ""));
        params.add(new BasicNameValuePair("pageSize", pageSize + ""));
        HTTPCaller.Instance().post(ShoppingCartB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void toGetdelListing(String uid, ArrayList<String> qdIds,
                                RequestDataCallback<BaseModeB> callback) {
        // This literal is not passed through getURL.
        String url = "http://api.petshop.example:8980/petshop/service/buyerListing/delListing";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", uid));
        // Each id becomes its own listId pair with the same key. For example, userId "u1" with ids
        // ["5", "9"] sends userId=u1, listId=5, listId=9. An empty list sends only userId; a null
        // list throws before any request is made.
        for (int i = 0; i < qdIds.size(); i++) {
            params.add(new BasicNameValuePair("listId", qdIds.get(i)));
        }
        HTTPCaller.Instance().post(BaseModeB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    // 我的订单
    public void togetUserOrder(String uuid, String page, String pageSize,
                               String action, RequestDataCallback<OrderBySeller> callback) {
        // The buyer's orders for one page. action is sent as the status key, which filters the
        // orders by state. Unlike getOrderBySeller, status is always sent here, even when empty.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/buyerOrder/getUserOrder");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", uuid));
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        params.add(new BasicNameValuePair("status", action));
        HTTPCaller.Instance().post(OrderBySeller.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void userInfoEdit(UserInfoEditB userInfo,
                             RequestDataCallback<BaseModeB> editCallback) {
        // Multipart profile save. The image paths from the shared selection list go under
        // portraitImg, then the user fields, then postList2 names portraitImg as the file key.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/personalCenter/saveUserDetail");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        if (SelectPhotoBtimp.tempSelectBitmap != null
                && (SelectPhotoBtimp.tempSelectBitmap.size() != 0)) {
            for (int i = 0; i < SelectPhotoBtimp.tempSelectBitmap.size(); i++) {
                params.add(new BasicNameValuePair("portraitImg",
                        SelectPhotoBtimp.tempSelectBitmap.get(i)
                                .getImagePath()));
            }
        }
        // The user id identifies the profile to update; nickname, sex and birthday are sent as
        // given, null values included.
        params.add(new BasicNameValuePair("userId", userInfo.getUserId()));
        params.add(new BasicNameValuePair("nickName", userInfo.getNickName()));
        params.add(new BasicNameValuePair("sex", userInfo.getSex()));
        params.add(new BasicNameValuePair("birthday", userInfo.getBirthday()));
        HTTPCaller.Instance().postList2(BaseModeB.class, url,
                RuntimeData.getInstance().getServerHeader(), params,
                editCallback, "portraitImg");
    }

    // 账号登陆
    @Override
    public void toPostLogin(String account, String password,
                            RequestDataCallback<UserInfoB> callback) {
        // Account and password are posted as plain form pairs. A successful login returns the same
        // UserInfoB type as getUserInfoB.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/personalCenter/login");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("account", account));
        params.add(new BasicNameValuePair("password", password));
        HTTPCaller.Instance().post(UserInfoB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    // 授权认证
    @Override
    public void postCBALoginGet(String type, String username, String password,
                    RequestDataCallback<CkuLoginBean> loginGet) {
        // The first step of third-party login. type "1" chooses chongAiBaoLogin and any other
        // value chooses ckuLogin. A null type throws. Neither username nor password is sent in
        // this step. The CkuLoginBean it returns holds the URLs and client settings that
        // postCBALogin, loginCBAccessToken and loginCBAUserInfo read, so those methods need this
        // result first.
        String url ;
        if (type.equals("1")) {
            url = RuntimeData.getInstance().getURL(
                    "http://api.petshop.example:8980/petshop/service/thirdPartyLogin/chongAiBaoLogin");
        } else
            url = RuntimeData.getInstance().getURL(
                    "http://api.petshop.example:8980/petshop/service/thirdPartyLogin/ckuLogin");
        HTTPCaller.Instance().get(CkuLoginBean.class, url,
                RuntimeData.getInstance().getServerHeader(), loginGet);
    }

    @Override
    public void postCBALogin(String type, String username,
                 String password, RequestDataCallback<LoginCBACoderB> callback,
                 CkuLoginBean ckuBean) {
        // The authorisation URL is built from the CkuLoginBean result: codeUrl followed by
        // client_id, response_type and redirect_uri as query values, concatenated without
        // encoding. ckuBean and its result must be non-null. The user's credentials then go as
        // form pairs to that external URL instead of to the shop server.
        String access_code_url = ckuBean.getResult().getCodeUrl() + "?client_id="
                + ckuBean.getResult().getClientId()
                + "&response_type=" + ckuBean.getResult().getResponseType()
                + "&redirect_uri=" + ckuBean.getResult().getRedirectUri();
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("username", username));
        params.add(new BasicNameValuePair("password", password));
        HTTPCaller.Instance().post(LoginCBACoderB.class, access_code_url,
                RuntimeData.getInstance().getServerHeader(), params, callback);

    }

    // access-token
    @Override
    public void loginCBAccessToken(String type, String code,
                       RequestDataCallback<LoginCBACoderB> callback,
                       CkuLoginBean ckuBean) {
        // Exchanges an authorisation code for a token at the tokenUrl carried in the CkuLoginBean
        // result. The client id, client secret, grant type and redirect URI come from that result,
        // and only the code comes from the caller.
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // access_token_url
        String access_token_url = ckuBean.getResult().getTokenUrl();
        // The client settings are read from the same bean used to build the authorisation URL, so
        // both steps agree on client_id and redirect_uri.
        params.add(new BasicNameValuePair("client_id", ckuBean.getResult()
                .getClientId()));
        params.add(new BasicNameValuePair("client_secret", ckuBean.getResult()
                .getClientSecret()));
        params.add(new BasicNameValuePair("grant_type", ckuBean.getResult()
                .getGrantType()));
        params.add(new BasicNameValuePair("code", code));
        params.add(new BasicNameValuePair("redirect_uri", ckuBean.getResult()
                .getRedirectUri()));
        HTTPCaller.Instance().post(LoginCBACoderB.class, access_token_url,
                RuntimeData.getInstance().getServerHeader(), params, callback);

    }
    // user info
    @Override
    public void loginCBAUserInfo(String type,
            RequestDataCallback<LoginCBACoderB> callback,String access_token,CkuLoginBean ckuBean) {
        // A GET of the external userUrl with the access token appended as a query value. It
        // expects the token obtained by loginCBAccessToken and the same CkuLoginBean as the
        // earlier steps.
        String userinfo_url = ckuBean.getResult()
                .getUserUrl();
        userinfo_url = userinfo_url + "?access_token=" + access_token;
        HTTPCaller.Instance().get(LoginCBACoderB.class, userinfo_url,
                RuntimeData.getInstance().getServerHeader(), callback);

    }

    @Override
    public void saveLoginOnselfOther(String type, String mail, String nickname,
                                     String portrait, String sex, String openId,
                                     String accessToken,
                                     RequestDataCallback<LoginCBACoderB> loginCBASaveSelfCallback) {
        // Registers the third-party profile with the shop server. type "1" sends nickName,
        // portrait, sex, openId, accessToken and that platform's fixed name. Any other type sends
        // nickName, mail, openId, accessToken and the other platform's name. Arguments outside the
        // chosen branch are ignored.
        String url = RuntimeData.getInstance().getURL(
                "http://api.petshop.example:8980/petshop/service/thirdPartyLogin/saveThirdPartyInfo");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        if (type.equals("1")) {
            params.add(new BasicNameValuePair("nickName", nickname));
            params.add(new BasicNameValuePair("portrait", portrait));
            params.add(new BasicNameValuePair("sex", sex));
            // An empty openId is replaced by a null value, not sent as "". A null openId throws
            // here before any request is made.
            params.add(new BasicNameValuePair("openId", openId.equals("") ? null
                    : openId));
            params.add(new BasicNameValuePair("accessToken", accessToken));
            params.add(new BasicNameValuePair("platform", "chongaibao"));
        } else {
            params.add(new BasicNameValuePair("nickName", nickname));
            params.add(new BasicNameValuePair("mail", mail));
            params.add(new BasicNameValuePair("openId", openId.equals("") ? null
                    : openId));

            params.add(new BasicNameValuePair("accessToken", accessToken));
            params.add(new BasicNameValuePair("platform", "cku"));
        }
        HTTPCaller.Instance().post(LoginCBACoderB.class, url,
                RuntimeData.getInstance().getServerHeader(), params,
                loginCBASaveSelfCallback);
    }

    @Override
    public void saveLoginOnself(String nickname, String avatar,
                                String age, String openId,
                                RequestDataCallback<LoginCBACoderB> loginCBASaveSelfCallback) {
        // Posts to the same saveThirdPartyInfo endpoint as saveLoginOnselfOther but with a
        // different key set (avatar and age) and no platform pair, sending each argument exactly
        // as given.
        String url = RuntimeData.getInstance().getURL(
                "http://api.petshop.example:8980/petshop/service/thirdPartyLogin/saveThirdPartyInfo");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("nickName", nickname));
        params.add(new BasicNameValuePair("avatar", avatar));
        params.add(new BasicNameValuePair("age", age));
        params.add(new BasicNameValuePair("openId", openId));
        HTTPCaller.Instance().post(LoginCBACoderB.class, url,
                RuntimeData.getInstance().getServerHeader(), params,
                loginCBASaveSelfCallback);
    }

    @Override
    public void toPostModifyPassword(String oldpassword, String newPwd,
                                     String uid, RequestDataCallback<BaseModeB> callback) {
        // The user id and both passwords are sent as plain form pairs. Whether the old password
        // matches is decided by the server response in BaseModeB.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/personalCenter/changePassword");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", uid));
        params.add(new BasicNameValuePair("oldPassword", oldpassword));
        params.add(new BasicNameValuePair("newPassword", newPwd));
        HTTPCaller.Instance().post(BaseModeB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void toGetUserFllow(String uuid, String pageNo, String pageSize,
                               RequestDataCallback<UserFollowB> callback) {
        // One page of the users this user follows. The result shares the UserFollowB class with
        // toGetUserFans.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/personalCenter/myConcerned");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", uuid));
        params.add(new BasicNameValuePair("page", pageNo));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        HTTPCaller.Instance().post(UserFollowB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void cancleFollow(String uuid, String fllowId,
                             RequestDataCallback<BaseModeB> canclecallback) {
        // Removes one followed user, identified by concernedUserId, from the given user's list.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/personalCenter/cancelConcerned");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", uuid));
        params.add(new BasicNameValuePair("concernedUserId", fllowId));
        HTTPCaller.Instance().post(BaseModeB.class, url,
                RuntimeData.getInstance().getServerHeader(), params,
                canclecallback);
    }

    @Override
    public void toGetUserFans(String uuid, String pageNo, String pageSize,
                              RequestDataCallback<UserFollowB> callback) {
        // Same parameters and response class as toGetUserFollow, but the endpoint lists the users
        // who follow this one.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/personalCenter/myFans");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", uuid));
        params.add(new BasicNameValuePair("page", pageNo));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        HTTPCaller.Instance().post(UserFollowB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void toGetVaccineB(String uuid,
                              RequestDataCallback<VaccineB> callback) {
        // Loads the vaccination and deworming overview for the user. Single records are added
        // through topostEditRecord.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/personalCenter/epidemicPrevention");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", uuid));
        HTTPCaller.Instance().post(VaccineB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void topostEditRecord(RequestDataCallback<BaseModeB> callback,
                                 String petId, String content, String type,
                                 String immuneDisinsectDate) {
        // Records one vaccination entry for a pet. type tells the server which kind of record it
        // is, and the date is sent as the caller formatted it.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/personalCenter/recordVaccine");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("petId", petId));
        params.add(new BasicNameValuePair("content", content));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("immuneDisinsectDate",
                immuneDisinsectDate));
        HTTPCaller.Instance().post(BaseModeB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void toGetFeedB(RequestDataCallback<UserFeedB> callback,
                           String uuid, String pageNo, String pageSize) {
        // One page of the given user's own posts, in the same paging shape as the other list
        // calls.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/personalCenter/myPetPosts");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", uuid));
        params.add(new BasicNameValuePair("page", pageNo));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        HTTPCaller.Instance().post(UserFeedB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void toGetPetGroupB(RequestDataCallback<PetGroupB> callback,
                               String uuid, String pageNo, String pageSize) {
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/petGroup/homePage");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

        // Each of the three keys is added only when its value is non-empty, so the server applies
        // its own defaults for missing ones. For example, a logged-out caller with an empty uuid
        // sends only page and pageSize; if all three are empty, an empty list is posted.
        if (!TextUtils.isEmpty(uuid))
            params.add(new BasicNameValuePair("userId", uuid));
        if (!TextUtils.isEmpty(pageNo))
            params.add(new BasicNameValuePair("page", pageNo));
        if (!TextUtils.isEmpty(pageSize))
            params.add(new BasicNameValuePair("pageSize", pageSize));

        HTTPCaller.Instance().post(PetGroupB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void toLikeThePost(RequestDataCallback<BaseModeB> callback,
                              String postId, String userId) {
        // Sends the post and user ids; the result says only whether the like was recorded.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/petGroup/likeThePost");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("postId", postId));
        params.add(new BasicNameValuePair("userId", userId));
        HTTPCaller.Instance().post(BaseModeB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void addCollection(RequestDataCallback<BaseModeB> callback,
                              String postId, String userId, String type, String favorite) {
        // type and favorite are passed through unchanged, so their meaning, such as which
        // collection and whether to add or remove, is set by the caller.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/petGroup/collection");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("postId", postId));
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("favorite", favorite));
        HTTPCaller.Instance().post(BaseModeB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void toGetGoodSelectB(RequestDataCallback<GoodSelectB> callback) {
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/store/getStoreImage");
        // An empty list rather than null, so the request carries no form fields.
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        HTTPCaller.Instance().post(GoodSelectB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void toGetgoodSelectThem(RequestDataCallback<GoodSelectThemB> callback,
                                    String pageNo, String pageSize) {
        String url = RuntimeData.getInstance().getURL(
                "http://api.petshop.example:8980/petshop/service/store/getHomeListPage");
        // Paging goes into the query string of a GET. For example, pageNo "1" and pageSize "10"
        // produce getHomeListPage?page=1&pageSize=10.
        url = url + "?page=" + pageNo + "&pageSize=" + pageSize;
        HTTPCaller.Instance().get(GoodSelectThemB.class, url,
                RuntimeData.getInstance().getServerHeader(), callback);

    }

    @Override
    public void togetFeedDetialB(RequestDataCallback<UserFeedDetialB> callback,
                                 String postId, String userId) {
        // Sends the viewer's userId with the post id so the response can reflect that user's own
        // state on the post.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/petGroup/getPostById");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("postId", postId));
        params.add(new BasicNameValuePair("userId", userId));
        HTTPCaller.Instance().post(UserFeedDetialB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void toGetCommentB(RequestDataCallback<UserFeedDetialCommentB> cllback, String postId, String pageNo, String pageSize) {
        // One page of comments on a post, keyed by postId.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/petGroup/postComments");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("postId", postId));
        params.add(new BasicNameValuePair("page", pageNo));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        HTTPCaller.Instance().post(UserFeedDetialCommentB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, cllback);
    }

    @Override
    // 发表评论
    public void postWriteComment(
            RequestDataCallback<BaseModeB> callback, String postId,
            String content, String userId, String replyUserId) {
        // A new comment is posted against its post.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/petGroup/commentPost");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The post id is sent under the key parentId, not postId.
        params.add(new BasicNameValuePair("parentId", postId));
        params.add(new BasicNameValuePair("content", content));
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("replyUserId", replyUserId));
        HTTPCaller.Instance().post(BaseModeB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }
    /**
     * Answers a question without replying to a particular user by delegating with replyUserId "0".
     */
    public void postDaRenAns(RequestDataCallback<BaseModeB> callback,
                             String parentId,String content,String userId) {
        postDaRenAns(callback, parentId, content, userId, "0");
    }

    public void postDaRenAns(RequestDataCallback<BaseModeB> callback,
                             String parentId,String content,String userId,
                             String replayuserId) {
        // This literal is not passed through getURL. parentId is the question being answered, and
        // replyUserId targets a specific earlier answerer.
        String url = "http://api.petshop.example:8980/petshop/service/questionAndAnswer/answerQuestion";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("parentId", parentId));
        params.add(new BasicNameValuePair("content", content));
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("replyUserId", replayuserId));
        HTTPCaller.Instance().post(BaseModeB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }
    @Override
    public void toFllowThePost(
            RequestDataCallback<BaseModeB> postFllowCallback,
            String connerUserId, String userId) {
        // Follows the post's author: connerUserId is the user to follow, userId the follower.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/petGroup/connerUser");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("connerUserId", connerUserId));
        params.add(new BasicNameValuePair("userId", userId));
        HTTPCaller.Instance().post(BaseModeB.class, url,
                RuntimeData.getInstance().getServerHeader(), params,
                postFllowCallback);
    }

    @Override
    public void togetTodayGoodSelect(RequestDataCallback<TodaySelectB> callback,
                                     String pageNo, String pageSize) {
        // A plain paged POST for today's selection list.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/delicateChoose/todaySelection");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("page", pageNo));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        HTTPCaller.Instance().post(TodaySelectB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    // 品质档案
    public void toGetInformation(RequestDataCallback<InformationB> callback) {
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/quality/qualityHomePage");
        // Loads the quality archive home page with an empty parameter list.
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        HTTPCaller.Instance().post(InformationB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void getUserMessageCount(RequestDataCallback<MessageCountB> callback,
                                    String uuid) {
        // Fetches the message counters shown for the user.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/message/getMessageStatistics");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", uuid));
        HTTPCaller.Instance().post(MessageCountB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void toGetSystemNotifyB(RequestDataCallback<SystemNotifyB> callback,
                                   String uuid) {
        // Sends only the user id; the system messages come back as SystemNotifyB.
        String url = RuntimeData.getInstance()
                .getURL("http://api.petshop.example:8980/petshop/service/message/getSystemMessage");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", uuid));
        HTTPCaller.Instance().post(SystemNotifyB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    // 评论
    public void toGetUserReceiveComment(
            RequestDataCallback<UserReceiveCommentB> callback,
            String uuid, String pageNo, String pageSize) {
        // Received comments, received praise and question-and-answer messages all send the same
        // three keys and parse into UserReceiveCommentB. Only the endpoint differs.
        String url = RuntimeData.getInstance().getURL(
                "http://api.petshop.example:8980/petshop/service/message/receivedComments");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", uuid));
        params.add(new BasicNameValuePair("page", pageNo));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        HTTPCaller.Instance().post(UserReceiveCommentB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    // 点赞
    public void toGetUserReceiveZan(
            RequestDataCallback<UserReceiveCommentB> callback,
            String uuid, String pageNo, String pageSize) {
        // Same request shape as toGetUserReceiveComment, pointed at the praise endpoint.
        String url = RuntimeData.getInstance()
                .getURL("http://api.petshop.example:8980/petshop/service/message/receivedPraise");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", uuid));
        params.add(new BasicNameValuePair("page", pageNo));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        HTTPCaller.Instance().post(UserReceiveCommentB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    // 问答
    public void toGetUserReceiveWenda(
            RequestDataCallback<UserReceiveCommentB> callback,
            String uuid, String pageNo, String pageSize) {
        // Same request shape as the two methods above, pointed at the question-and-answer
        // endpoint.
        String url = RuntimeData.getInstance().getURL(
                "http://api.petshop.example:8980/petshop/service/message/questionAnswer");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", uuid));
        params.add(new BasicNameValuePair("page", pageNo));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        HTTPCaller.Instance().post(UserReceiveCommentB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    // 获取订阅的信息 品质档案
    public void toGetSubscribeData(RequestDataCallback<SubscribeB> callback,
                                   String uuid, String pageNo, String pageSize) {
        // One page of the user's quality archive subscriptions.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/quality/mySubscription");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", uuid));
        params.add(new BasicNameValuePair("page", pageNo));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        HTTPCaller.Instance().post(SubscribeB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    // 品质档案分组信息
    public void getSubscribeManageData(
            RequestDataCallback<SubscribeManageB> callback,
            String userId) {
        // Loads the subscription groups for the manage screen; tagId values from here feed
        // cancleSubcsri and toDingYue.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/quality/managementSubscription");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", userId));
        HTTPCaller.Instance().post(SubscribeManageB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    // 品质档案取消订阅
    public void cancleSubcsri(RequestDataCallback<BaseModeB> cancleCallback,
                              String tagId, String userId) {
        // Cancels one subscription, identified by its tagId, for the user.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/quality/cancelSubscription");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("tagId", tagId));
        params.add(new BasicNameValuePair("userId", userId));
        HTTPCaller.Instance().post(BaseModeB.class, url,
                RuntimeData.getInstance().getServerHeader(), params,
                cancleCallback);
    }

    @Override
    // 获取pet问题列表
    public void getpetPreblemData(
            RequestDataCallback<PetProblemB> callback, String tagID,
            String userId, String pageNo, String pageSize) {
        // One page of pet problems under a tag. userId is sent as well, so the response can
        // reflect that user's own state.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/quality/petProblem");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("tagId", tagID));
        params.add(new BasicNameValuePair("page", pageNo));
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        HTTPCaller.Instance().post(PetProblemB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    // 订阅
    public void toDingYue(RequestDataCallback<BaseModeB> dingyuecallback,
                          String tagId, String uid) {
        // Subscribes the user to one tag, the reverse of cancleSubcsri.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/quality/subscription");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("tagId", tagId));
        params.add(new BasicNameValuePair("userId", uid));
        HTTPCaller.Instance().post(BaseModeB.class, url,
                RuntimeData.getInstance().getServerHeader(), params,
                dingyuecallback);
    }

    @Override
    // 获取线下列表
    public void toGetOffLineData(
            RequestDataCallback<OfflineB> offlineCallBack, String pageNo,
            String pageSize) {
        // One page of offline activities.
        String url = RuntimeData.getInstance().getURL(
                "http://api.petshop.example:8980/petshop/service/delicateChoose/offlineActivities");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("page", pageNo));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        HTTPCaller.Instance().post(OfflineB.class, url,
                RuntimeData.getInstance().getServerHeader(), params,
                offlineCallBack);
    }

    @Override
    // 问答分类
    public void getQaQestion(
            RequestDataCallback<UserReceiveCommentB> callback,
            String questionType, String pageNo, String pageSize) {
        // One page of questions in a single category. The category id comes from the list that
        // togetQuestionTypeB returns.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/questionAndAnswer/getQuestionByType");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("questionType", questionType));
        params.add(new BasicNameValuePair("page", pageNo));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        HTTPCaller.Instance().post(UserReceiveCommentB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    // 获取问答分类
    public void togetQuestionTypeB(RequestDataCallback<QuestionTypeB> callback) {
        // Loads every question category, posting with null as the parameter list.
        String url = RuntimeData.getInstance()
                .getURL("http://api.petshop.example:8980/petshop/service/questionAndAnswer/getAllQuestionType");
        HTTPCaller.Instance().post(QuestionTypeB.class, url,
                RuntimeData.getInstance().getServerHeader(), null, callback);
    }

    @Override
    // 问答提问
    public void toPostQuestion(
            RequestDataCallback<BaseModeB> postQuestionCallBack,
            String uid, String title, String content, String type) {
        // The type argument is sent under the key questionType, the same key that getQaQestion
        // filters by.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/questionAndAnswer/askQuestion");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", uid));
        params.add(new BasicNameValuePair("title", title));
        params.add(new BasicNameValuePair("content", content));
        params.add(new BasicNameValuePair("questionType", type));
        HTTPCaller.Instance().post(BaseModeB.class, url,
                RuntimeData.getInstance().getServerHeader(), params,
                postQuestionCallBack);
    }

    @Override
    // 获取所有话题
    public void togetAllTopic(RequestDataCallback<TopicB> topicListCallback) {
        // Loads every topic, with no parameters (null list).
        String url = RuntimeData.getInstance()
                .getURL("http://api.petshop.example:8980/petshop/service/topic/getAllTopic");
        HTTPCaller.Instance().post(TopicB.class, url,
                RuntimeData.getInstance().getServerHeader(), null,
                topicListCallback);
    }

    @Override
    // 根据话题ID获取帖子列表
    public void toTopicGroupB(RequestDataCallback<PetGroupB> callback,
                              String topicid, String pageNo, String pageSize, String uid) {
        // One page of posts under a topic. userId is sent first so the server can tailor the list
        // to that viewer.
        String url = RuntimeData.getInstance().getURL(
                "http://api.petshop.example:8980/petshop/service/topic/getListByTopic");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", uid));
        params.add(new BasicNameValuePair("topicId", topicid));
        params.add(new BasicNameValuePair("page", pageNo));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        HTTPCaller.Instance().post(PetGroupB.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    // 根据topicID获取topic info
    public void toGetTopicInfoB(
            RequestDataCallback<TopicInfoB> topicInfoCallback,
            String topicId) {
        // Fetches a topic's own details by its id, separately from its post list.
        String url = RuntimeData.getInstance()
                .getURL("http://api.petshop.example:8980/petshop/service/topic/getTopicById");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("topicId", topicId));
        HTTPCaller.Instance().post(TopicInfoB.class, url,
                RuntimeData.getInstance().getServerHeader(), params,
                topicInfoCallback);
    }

    @Override
    // 发表帖子
    public void postFeeds(RequestDataCallback<BaseModeB> datacallback,
                          String uuid, String title, String content, String type,
                          String topicId) {
        // Publishing a post. type decides how the shared image selection is sent: "0" sends each
        // path as an imgs pair through postList3, and "1" sends them as coverImg pairs through
        // postList2. Any other type sends no images and calls postList2 with an empty key. A null
        // type throws.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/petGroup/publishPost");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // Holds the file key for the upload call. It stays "" unless type is "0" or "1".
        String portrait = "";
        if (type.equals("0")) {
            if (SelectPhotoBtimp.tempSelectBitmap != null
                    && (SelectPhotoBtimp.tempSelectBitmap.size() != 0)) {
                for (int i = 0; i < SelectPhotoBtimp.tempSelectBitmap.size(); i++) {
                    params.add(new BasicNameValuePair("imgs",
                            SelectPhotoBtimp.tempSelectBitmap.get(i)
                                    .getImagePath()));

                }
            }
            portrait = "imgs";
        } else if (type.equals("1")) {
            if (SelectPhotoBtimp.tempSelectBitmap != null
                    && (SelectPhotoBtimp.tempSelectBitmap.size() != 0)) {
                for (int i = 0; i < SelectPhotoBtimp.tempSelectBitmap.size(); i++) {
                    params.add(new BasicNameValuePair("coverImg",
                            SelectPhotoBtimp.tempSelectBitmap.get(i)
                                    .getImagePath()));
                }
            }
            portrait = "coverImg";

        }
        // The text fields are added after the image pairs in both branches, so their order in the
        // form is the same for every type.
        params.add(new BasicNameValuePair("userId", uuid));
        params.add(new BasicNameValuePair("title", title));
        params.add(new BasicNameValuePair("content", content));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("topicId", topicId));
        // The type value is checked a second time here to choose the upload method that matches
        // the key chosen above.
        if (type.equals("0")) {
            HTTPCaller.Instance().postList3(BaseModeB.class, url,
                    RuntimeData.getInstance().getServerHeader(), params,
                    datacallback, portrait);
        } else {
            HTTPCaller.Instance().postList2(BaseModeB.class, url,
                    RuntimeData.getInstance().getServerHeader(), params,
                    datacallback, portrait);
        }

    }

    @Override
    public void toaddCollection(RequestDataCallback<BaseModeB> addCollectionCallBack,
                                String uid, String petId) {
        // Posts to the allPet addToList endpoint, a literal not passed through getURL. toaddToCart
        // sends the same two pairs to the buyerListing one.
        String url = "http://api.petshop.example:8980/petshop/service/allPet/addToList";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("petId", petId));
        params.add(new BasicNameValuePair("userId", uid));
        HTTPCaller.Instance().post(BaseModeB.class, url,
                RuntimeData.getInstance().getServerHeader(),
                params, addCollectionCallBack);
    }

    public void toaddToCart(RequestDataCallback<BaseModeB> addCollectionCallBack,
                                String uid, String petId) {
        // Same petId and userId pairs as toaddCollection, sent to the buyerListing addToList
        // endpoint, which is the cart listing that toGetShoppingCart reads.
        String url = "http://api.petshop.example:8980/petshop/service/buyerListing/addToList";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("petId", petId));
        params.add(new BasicNameValuePair("userId", uid));
        HTTPCaller.Instance().post(BaseModeB.class, url,
                RuntimeData.getInstance().getServerHeader(),
                params, addCollectionCallBack);
    }

    @Override
    public void toAlPay(PayRequestB payRequestB, RequestDataCallback<PayCallBackB> alipayCallBack) {
        // The Alipay, UnionPay and WeChat requests all go through toClient. They differ only in
        // the class the response is parsed into.
        toClient(payRequestB, PayCallBackB.class,
                alipayCallBack);
    }

    @Override
    public void toUnPay(PayRequestB payRequestB, RequestDataCallback<UnPayCallBackB> unPayCallBack) {
        // Same request as toAlPay; the response is read as UnPayCallBackB.
        toClient(payRequestB, UnPayCallBackB.class,
                unPayCallBack);
    }

    @Override
    public void toWXPay(PayRequestB payRequestB, RequestDataCallback<WXPayCallBackB> wxPayCallBack) {
        // Same request as toAlPay; the response is read as WXPayCallBackB.
        toClient(payRequestB, WXPayCallBackB.class,
                wxPayCallBack);
    }

    private <T> void toClient(PayRequestB payRequestB, Class<T> clazz,
                              RequestDataCallback<T> callBack) {
        // Every payment channel uses this one endpoint. The JSON body is the whole PayRequestB
        // serialised by Gson, so its field names are the JSON keys the server receives.
        String url = "http://api.petshop.example:8980/petshop/service/pay/payListGetParam";
        Gson gson = new Gson();
        // postJson sends this string as the request body, unlike the form-pair calls elsewhere in
        // this class.
        String json = gson.toJson(payRequestB);
        HTTPCaller.Instance().postJson(clazz, url,
                RuntimeData.getInstance().getServerHeader(), json, callBack);

    }

    @Override
    public void getHotSerachInfo(RequestDataCallback<HotSerachB> hotSerachcallback) {
        // A GET with no parameters for the search screen's hot keywords.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/allPet/inSearch");
        HTTPCaller.Instance().get(HotSerachB.class, url, RuntimeData.getInstance().getServerHeader(), hotSerachcallback);

    }

    @Override
    public void toPostUserZanInfo(String page, String pageSize,RequestDataCallback<UserZanInfo> userZanCallBack) {
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980//petshop/service/personalCenter/myPraise");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The user id is read from the stored settings instead of from an argument. A logged-out
        // state therefore sends whatever getUuid holds at that moment.
        params.add(new BasicNameValuePair("userId", RuntimeData.getInstance().getSettingData().getUuid()));
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        HTTPCaller.Instance().post(UserZanInfo.class, url, RuntimeData.getInstance().getServerHeader(), params, userZanCallBack);
    }

    @Override
    public void toPostUserCollcetInfo(String page, String pageSize,
                                      RequestDataCallback<UserCollcetInfo> userCollcetCallBack) {
        // Like toPostUserZanInfo, takes the user id from the stored settings and only paging from
        // the caller.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/personalCenter/myCollection");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", RuntimeData.getInstance().getSettingData().getUuid()));
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        HTTPCaller.Instance().post(UserCollcetInfo.class, url,
                RuntimeData.getInstance().getServerHeader(), params, userCollcetCallBack);
    }

    @Override
    public void toPostOtherHomeInfo(String viewedUserId,
                                    RequestDataCallback<OtherInfo> callback) {
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/petGroup/otherHomePage");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // Sends both the current user, from the stored settings, and the profile being viewed, so
        // the response can describe the relation between them.
        params.add(new BasicNameValuePair("userId", RuntimeData.getInstance().getSettingData().getUuid()));
        params.add(new BasicNameValuePair("viewedUserId", viewedUserId));
        HTTPCaller.Instance().post(OtherInfo.class,
                url, RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void startReport(RequestDataCallback<BaseModeB> callback,
                            String postId, String userId, String viewedUserId) {
        // Reports a post by another user.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/petGroup/tipOff");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("postId", postId));
        // userId and viewedUserId are renamed to complainantId and respondentId, the reporter and
        // the reported user.
        params.add(new BasicNameValuePair("complainantId", userId));
        params.add(new BasicNameValuePair("respondentId", viewedUserId));
        HTTPCaller.Instance().post(BaseModeB.class, url, RuntimeData.getInstance().getServerHeader(), params, callback);

    }

    public void getQuestionDetils(RequestDataCallback<QuestionDetilsBean> callback, String questionId) {
        // Loads a question's details by id. This literal is not passed through getURL.
        String url = "http://api.petshop.example:8980/petshop/service/questionAndAnswer/questionDetail";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("questionId", questionId));
        HTTPCaller.Instance().post(QuestionDetilsBean.class, url, RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    public void getQuestionPinglunDetils(RequestDataCallback<QuestionPingLun> callback,
                                         String questionId) {
        // The short form fills in page "1" and pageSize "0" and delegates to the four-argument
        // version.
        getQuestionPinglunDetils(callback, questionId, "1", "0");
    }

    public void getQuestionPinglunDetils(RequestDataCallback<QuestionPingLun> callback,
                                         String questionId, String page, String pageSize) {
        // One page of answers to a question, sent as given with no defaults.
        String url = "http://api.petshop.example:8980/petshop/service/questionAndAnswer/answerList";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("questionId", questionId));
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        HTTPCaller.Instance().post(QuestionPingLun.class, url, RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    public void getAllOrderStatus(RequestDataCallback<OrderStatus> callback) {
        // Loads the order status list with a null parameter list. Its values are what
        // getOrderBySeller's status argument filters on.
        String url = "http://api.petshop.example:8980/petshop/service/orderManage/getAllOrderStatus";
        HTTPCaller.Instance().post(OrderStatus.class, url, RuntimeData.getInstance().getServerHeader(),
                null, callback);
    }

    public void getOrderBySeller(String userId, String page, String pageSzie,
                                 String status,
                                 RequestDataCallback<OrderBySeller> callback) {
        String url = "http://api.petshop.example:8980/petshop/service/orderManage/getOrderBySeller";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("pageSize", pageSzie));
        // The status key is left out entirely when empty, so an empty status asks for the seller's
        // orders in every state. togetUserOrder, by contrast, always sends its status.
        if (!TextUtils.isEmpty(status)) {
            params.add(new BasicNameValuePair("status", status));
        }
        HTTPCaller.Instance().post(OrderBySeller.class, url, RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    public void getConfirmShipped(String userId, String orderId,
                                  RequestDataCallback<BaseModeB> callback) {
        // Marks an order as shipped by delegating to orderManager with this endpoint.
        String url = "http://api.petshop.example:8980/petshop/service/orderManage/confirmShipped";
        orderManager(url, userId, orderId, callback);
    }

    public void getDelOrder(String userId, ArrayList<String> orderId,
                            RequestDataCallback<BaseModeB> callback) {
        String url = "http://api.petshop.example:8980/petshop/service/buyerOrder/deleteOrder";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", userId));
        // One orderId pair per id under a repeated key, as in toGetdelListing. An empty list sends
        // only userId, and a null list throws before sending.
        for (int i = 0; i < orderId.size(); i++) {
            params.add(new BasicNameValuePair("orderId", orderId.get(i)));
        }
        HTTPCaller.Instance().post(BaseModeB.class, url, RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    public void getConfirmOrder(String userId, String orderId,
                                RequestDataCallback<BaseModeB> callback) {
        // Same request as getConfirmShipped, sent to the confirmOrder endpoint.
        String url = "http://api.petshop.example:8980/petshop/service/orderManage/confirmOrder";
        orderManager(url, userId, orderId, callback);
    }

    /**
     * Shared by the confirm calls. Each sends just userId and orderId to the given URL and reads a
     * BaseModeB reply.
     */
    private void orderManager(String url, String userId, String orderId,
                              RequestDataCallback<BaseModeB> callback) {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("orderId", orderId));
        HTTPCaller.Instance().post(BaseModeB.class, url, RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    public void getOrderDetails(String orderId, RequestDataCallback<OrderDetailsBean> callback) {
        // Loads one order's details by id, with no user id sent.
        String url = "http://api.petshop.example:8980/petshop/service/buyerOrder/orderDetail";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("orderId", orderId));
        HTTPCaller.Instance().post(OrderDetailsBean.class, url, RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    public void getModifyPrice(String userId, String orderId, String price,
                               RequestDataCallback<BaseModeB> callback) {
        // The three-value form sends only the new price. The six-argument overload posts to the
        // same endpoint and adds deposit and freight.
        String url = "http://api.petshop.example:8980/petshop/service/orderManage/modifyPrice";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("orderId", orderId));
        params.add(new BasicNameValuePair("price", price));
        HTTPCaller.Instance().post(BaseModeB.class, url, RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    public void getModifyPrice(String userId, String orderId, String price, String deposit, String freight, RequestDataCallback<BaseModeB> callback) {
        // The same endpoint and first three keys as the shorter overload, plus deposit and
        // freight, each sent as given.
        String url = "http://api.petshop.example:8980/petshop/service/orderManage/modifyPrice";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("orderId", orderId));
        params.add(new BasicNameValuePair("price", price));
        params.add(new BasicNameValuePair("deposit", deposit));
        params.add(new BasicNameValuePair("freight", freight));
        HTTPCaller.Instance().post(BaseModeB.class, url, RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void publishShopping(String margin_states, String userId, String type,
                                String status, PeizhongPublisBean obj, String categoryId,
                                RequestDataCallback<BaseModeB> editCallback) {
        // Publishes a new pet for sale when margin_states is "0", otherwise edits the existing
        // one. Images from the shared selection go under headerImg and the description images
        // under descImg. Both keys are handed to postList4 as file keys. A null margin_states
        // throws.
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        String url;
        // Only the publish endpoint goes through getURL. The edit branch uses its literal and is
        // the only one that sends petId.
        if (margin_states.equals("0")) {
            url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/seller/publishPet");
        } else {
            url = "http://api.petshop.example:8980/petshop/service/seller/editPet";
            params.add(new BasicNameValuePair("petId", obj.getPetId()));
        }
        Gson gs = new Gson();
        // With no selected photos, a single empty headerImg pair is still sent, so the key is
        // always present.
        if (SelectPhotoBtimp.tempSelectBitmap != null && (SelectPhotoBtimp.tempSelectBitmap.size() != 0)) {
            for (int i = 0; i < SelectPhotoBtimp.tempSelectBitmap.size(); i++) {
                params.add(new BasicNameValuePair("headerImg",
                        SelectPhotoBtimp.tempSelectBitmap.get(i).getImagePath()));
            }

        } else {
            params.add(new BasicNameValuePair("headerImg", ""));
        }
        // Each description image becomes its own descImg pair. A null array sends one empty
        // descImg instead.
        if (obj.getDescImg() != null) {
            for (String temp : obj.getDescImg()) {
                params.add(new BasicNameValuePair("descImg", temp));
            }
        } else {
            params.add(new BasicNameValuePair("descImg", ""));
        }
        // desc is sent only for a non-empty array, serialised by Gson into a single JSON array
        // string.
        if (obj.getDesc() != null && (obj.getDesc().length != 0)) {
            params.add(new BasicNameValuePair("desc", gs.toJson(obj.getDesc())));
        }

        // Each immune entry is copied into a YiMiaoBean with its date and content, and the whole
        // list is sent as one JSON string. A null list leaves the key out. An empty non-null list
        // is still sent, as the JSON "[]".
        ArrayList<YiMiaoBean> ymlist = new ArrayList<YiMiaoBean>();
        if (obj.getImmune() != null) {
            for (int i = 0; i < obj.getImmune().size(); i++) {
                PetDetilsQuchong pet = obj.getImmune().get(i);
                YiMiaoBean ym = new YiMiaoBean();
                ym.setDate(pet.getImmuneDisinsectDate());
                ym.setContent(pet.getContent());
                ymlist.add(ym);
            }
            params.add(new BasicNameValuePair("immune", gs.toJson(ymlist)));
        }
        // Same conversion for the deworming entries into QchongBean, sent under disinsect, with
        // the same null and empty handling.
        ArrayList<QchongBean> qclist = new ArrayList<QchongBean>();
        if (obj.getDisinsect() != null) {
            for (int i = 0; i < obj.getDisinsect().size(); i++) {
                PetDetilsQuchong pet = obj.getDisinsect().get(i);
                QchongBean ym = new QchongBean();
                ym.setDate(pet.getImmuneDisinsectDate());
                ym.setContent(pet.getContent());
                qclist.add(ym);
            }

            params.add(new BasicNameValuePair("disinsect", gs.toJson(qclist)));
        }
        // The optional fields that follow are added only when non-empty. categoryId comes from the
        // argument here, while publishPeizhong reads it from the bean.
        if (!TextUtils.isEmpty(categoryId)) {
            params.add(new BasicNameValuePair("categoryId", categoryId));
        }
        if (!TextUtils.isEmpty(obj.getCkuNo())) {
            params.add(new BasicNameValuePair("ckuNo", obj.getCkuNo()));
        }
        if (!TextUtils.isEmpty(obj.getPrice())) {
            params.add(new BasicNameValuePair("price", (obj.getPrice())));
        }
        if (!TextUtils.isEmpty(obj.getOrderPrice())) {
            params.add(new BasicNameValuePair("orderPrice", (obj.getOrderPrice())));
        }
        if (!TextUtils.isEmpty(obj.getFreightPrice())) {
            params.add(new BasicNameValuePair("freightPrice", (obj.getFreightPrice())));
        }
        if (!TextUtils.isEmpty(obj.getAddressId())) {
            params.add(new BasicNameValuePair("addressId", obj.getAddressId()));
        }
        if (!TextUtils.isEmpty(obj.getSex())) {
            params.add(new BasicNameValuePair("sex", obj.getSex()));
        }
        if (!TextUtils.isEmpty(obj.getBirthday())) {
            params.add(new BasicNameValuePair("birthday", obj.getBirthday()));
        }
        if (!TextUtils.isEmpty(obj.getColor())) {
            params.add(new BasicNameValuePair("color", obj.getColor()));
        }
        // These four are always sent. type is fixed to "1" here, whereas publishPeizhong sends
        // "2". insuranceFlag is always "1".
        params.add(new BasicNameValuePair("userId", userId));// uuid
        params.add(new BasicNameValuePair("status", status));// 状态
        params.add(new BasicNameValuePair("type", "1"));// 类型
        params.add(new BasicNameValuePair("insuranceFlag", "1"));
        HTTPCaller.Instance().postList4(BaseModeB.class, url,
                RuntimeData.getInstance().getServerHeader(), params,
                editCallback, "headerImg", "descImg");
    }

    /**
     * One page of the seller's pets. type is passed through to select which group of listings is
     * returned.
     */
    public void getPetManager(String userId, String type, String page,
                              String pageSize, RequestDataCallback<PetManager> callback) {
        String url = "http://api.petshop.example:8980/petshop/service/seller/petManage";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        HTTPCaller.Instance().post(PetManager.class, url, RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    /**
     * Stud listing counterpart of publishShopping. It uses the same publish-or-edit switch on
     * margin_states, the same image handling and the same postList4 keys. It sends no immune,
     * disinsect, orderPrice or freightPrice data, takes categoryId from the bean and fixes type to
     * "2".
     */
    @Override
    public void publishPeizhong(String margin_states,
                                String userId,
                                String type, String status,
                                PeizhongPublisBean obj,
                                RequestDataCallback<BaseModeB> callback) {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        String url;
        if (margin_states.equals("0")) {
            url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/seller/publishPet");
        } else {
            url = "http://api.petshop.example:8980/petshop/service/seller/editPet";
            params.add(new BasicNameValuePair("petId", obj.getPetId()));
        }
        Gson gs = new Gson();
        // As in publishShopping, an empty photo selection still sends one empty headerImg pair.
        if (SelectPhotoBtimp.tempSelectBitmap != null && (SelectPhotoBtimp.tempSelectBitmap.size() != 0)) {
            for (int i = 0; i < SelectPhotoBtimp.tempSelectBitmap.size(); i++) {
                params.add(new BasicNameValuePair("headerImg", SelectPhotoBtimp.tempSelectBitmap.get(i).getImagePath()));
            }

        } else {
            params.add(new BasicNameValuePair("headerImg", ""));
        }
        // Here desc is added before the description images, the reverse of publishShopping's
        // order.
        if (obj.getDesc() != null && (obj.getDesc().length != 0)) {
            params.add(new BasicNameValuePair("desc", gs.toJson(obj.getDesc())));
        }
        // A null descImg array sends one empty descImg pair, keeping the key present.
        if (obj.getDescImg() != null)

        {
            for (String temp : obj.getDescImg()) {
                params.add(new BasicNameValuePair("descImg", (temp)));
            }
        } else {
            params.add(new BasicNameValuePair("descImg", ""));
        }

        // Each optional field is added only when its value is non-empty.
        if (!TextUtils.isEmpty(obj.getCategoryId())) {
            params.add(new BasicNameValuePair("categoryId", obj.getCategoryId()));
        }

        if (!TextUtils.isEmpty(obj.getCkuNo())) {
            params.add(new BasicNameValuePair("ckuNo", obj.getCkuNo()));
        }

        if (!TextUtils.isEmpty(obj.getPrice())) {
            params.add(new BasicNameValuePair("price", (obj.getPrice())));
        }

        if (!TextUtils.isEmpty(obj.getAddressId())) {
            params.add(new BasicNameValuePair("addressId", obj.getAddressId()));
        }

        if (!TextUtils.isEmpty(obj.getSex())) {
            params.add(new BasicNameValuePair("sex", obj.getSex()));
        }
        if (!TextUtils.isEmpty(obj.getBirthday())) {
            params.add(new BasicNameValuePair("birthday", obj.getBirthday()));
        }
        if (!TextUtils.isEmpty(obj.getColor())) {
            params.add(new BasicNameValuePair("color", obj.getColor()));
        }
        // Fixed to "2", which keeps stud listings apart from the sale listings that
        // publishShopping sends with "1".
        params.add(new BasicNameValuePair("type", "2"));// 类型

        params.add(new BasicNameValuePair("userId", userId));// uuid
        params.add(new BasicNameValuePair("status", status));// 状态
        params.add(new BasicNameValuePair("insuranceFlag", "1"));
        HTTPCaller.Instance()
                .postList4(BaseModeB.class, url,
                        RuntimeData.getInstance().getServerHeader(), params,
                        callback, "headerImg", "descImg");

    }

    @Override
    public void postSeller(SellerRegister mPost,
                           RequestDataCallback<BaseModeB> editCallback) {
        // Saves the seller profile as a multipart request. The portrait paths go under
        // portraitImg, and the gallery is sent as parallel images and contents pairs. postList4
        // treats portraitImg and images as file keys.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/sellerSetting/saveSellerDetail");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        if (SelectPhotoBtimp.tempSelectBitmap != null && (SelectPhotoBtimp.tempSelectBitmap.size() != 0)) {
            for (int i = 0; i < SelectPhotoBtimp.tempSelectBitmap.size(); i++) {
                params.add(new BasicNameValuePair("portraitImg", SelectPhotoBtimp.tempSelectBitmap.get(i).getImagePath()));
            }
        } else {
            new BasicNameValuePair("portraitImg", "");
        }
        // The images and contents pairs are matched by position, so the two lists must have the
        // same length and order. A null getImgSrc or getImageDesc throws here.
        for (String imgs : mPost.getImgSrc()) {
            params.add(new BasicNameValuePair("images", imgs));
        }
        for (String des : mPost.getImageDesc()) {
            params.add(new BasicNameValuePair("contents", des));
        }
        // The three profile fields are added last and sent as given.
        params.add(new BasicNameValuePair("userId", mPost.getUserId()));
        params.add(new BasicNameValuePair("nickName", mPost.getNickName()));
        params.add(new BasicNameValuePair("mobile", mPost.getMobile()));
        HTTPCaller.Instance().postList4(BaseModeB.class, url,
                RuntimeData.getInstance().getServerHeader(), params,
                editCallback, "portraitImg", "images");
    }

    @Override
    public void getSeller(String userId,
                          RequestDataCallback<SellerRegisterInfo> callBack) {
        // Reads back the seller profile that postSeller saves, for the given user id.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/sellerSetting/getSellerInfo");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", userId));
        HTTPCaller.Instance().post(SellerRegisterInfo.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callBack);
    }

    public void getCancelOrder(String userId, String orderId,
                               RequestDataCallback<BaseModeB> callback) {
        // Cancels one order for the user. Same pair shape as orderManager, but sent to the buyer
        // endpoint.
        String url = "http://api.petshop.example:8980/petshop/service/buyerOrder/cancelOrder";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("orderId", orderId));
        HTTPCaller.Instance().post(BaseModeB.class, url, RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void getInfoYimiao(String strTest, RequestDataCallback<YmQchongFromNet> callBack) {
        // strTest is sent as dictCategory. The reply lists the dictionary entries of that
        // category, for example the vaccine or deworming options shown in the publish forms.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/seller/getDictInfo");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("dictCategory", strTest));
        HTTPCaller.Instance().post(YmQchongFromNet.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callBack);
    }

    public void getUpPet(String petId, RequestDataCallback<BaseModeB> callback) {
        // Puts a listed pet back on sale, identified only by petId.
        String url = "http://api.petshop.example:8980/petshop/service/seller/upPet";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("petId", petId));
        HTTPCaller.Instance().post(BaseModeB.class, url, RuntimeData.getInstance().getServerHeader(), params, callback);

    }

    public void getDownPet(String petId, RequestDataCallback<BaseModeB> callback) {
        // Takes a pet off sale, the reverse of getUpPet.
        String url = "http://api.petshop.example:8980/petshop/service/seller/downPet";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("petId", petId));
        HTTPCaller.Instance().post(BaseModeB.class, url, RuntimeData.getInstance().getServerHeader(), params, callback);

    }

    public void getSharePet(String petId, RequestDataCallback<PetResult> callback) {
        // Requests share data for a pet; the reply is parsed as PetResult rather than BaseModeB.
        String url = "http://api.petshop.example:8980/petshop/service/seller/sharePet";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("petId", petId));
        HTTPCaller.Instance().post(PetResult.class, url, RuntimeData.getInstance().getServerHeader(), params, callback);

    }

    public void getAuditPet(String petId, RequestDataCallback<BaseModeB> callback) {
        // Submits a pet for review by its id.
        String url = "http://api.petshop.example:8980/petshop/service/seller/auditPet";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("petId", petId));
        HTTPCaller.Instance().post(BaseModeB.class, url, RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    public void getDeletePet(String petId, RequestDataCallback<BaseModeB> callback) {
        // Deletes a pet listing by its id.
        String url = "http://api.petshop.example:8980/petshop/service/seller/deletePet";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("petId", petId));
        HTTPCaller.Instance().post(BaseModeB.class, url, RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void getInfoCKU(String strTest, String gender, RequestDataCallback<CkuSearch> callBack) {
        // Looks up a registration number, with the gender sent alongside it.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/breedProof/ckuNum");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("ckuNum", strTest));
        params.add(new BasicNameValuePair("gender", gender));
        HTTPCaller.Instance().post(CkuSearch.class, url, RuntimeData.getInstance().getServerHeader(), params, callBack);
    }

    @Override
    public void getCategoryList(String page, String pageSize, String type,
                                RequestDataCallback<PetCategoryGird> callbackUsers) {
        // One page of the category grid for the given pet type.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/allPet/loadCategoryList");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        params.add(new BasicNameValuePair("type", type));
        HTTPCaller.Instance().post(PetCategoryGird.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callbackUsers);
    }

    @Override
    public void toGetEditpetInfo(RequestDataCallback<PetInfoBJ> callBack, String id) {
        // Sends the same request as toGetPetDetial with flag true: the seller getPetInfo endpoint
        // with petId in the query string.
        String url = "http://api.petshop.example:8980/petshop/service/seller/getPetInfo";
        url = url + "?petId=" + id;
        HTTPCaller.Instance().get(PetInfoBJ.class, url,
                RuntimeData.getInstance().getServerHeader(), callBack);
    }

    public void getOrderByList(String uid, ArrayList<String> peizhong,
                               RequestDataCallback<OrderListBean> callBack) {
        // Builds an order from cart listing ids; getorderByPet does the same from pet ids. Both
        // share getOrder.
        String url = "http://api.petshop.example:8980/petshop/service/buyerOrder/orderByList";
        getOrder(url, uid, peizhong, callBack);
    }


    public void getorderByPet(String uid, ArrayList<String> peizhong,
                              RequestDataCallback<OrderListBean> callBack) {
        // Same JSON body as getOrderByList, sent to the endpoint that orders pets directly.
        String url = "http://api.petshop.example:8980/petshop/service/buyerOrder/orderByPet";
        getOrder(url, uid, peizhong, callBack);
    }

    /**
     * Wraps the user id and the id list in a QingDanBean and posts it as a JSON body. The ids
     * therefore arrive as one JSON array, not as repeated form keys as in getDelOrder.
     */
    private void getOrder(String url, String uid,
                          ArrayList<String> peizhong,
                          RequestDataCallback<OrderListBean> callBack) {
        QingDanBean qingDan = new QingDanBean();
        qingDan.setUserId(uid);
        qingDan.setIds(peizhong);
        Gson gson = new Gson();
        String qingdan = gson.toJson(qingDan);
        HTTPCaller.Instance().postJson(OrderListBean.class, url,
                RuntimeData.getInstance().getServerHeader(), qingdan, callBack);
    }

    @Override
    public void toTransportWay(ParamsTransportWay params,
                               RequestDataCallback<TransportWay> portCallback) {
        // The whole ParamsTransportWay object is serialised by Gson and sent as the JSON body; the
        // reply lists the delivery options.
        String url = "http://api.petshop.example:8980/petshop/service/buyerOrder/getTransportWay";
        Gson gson = new Gson();
        String param = gson.toJson(params);
        HTTPCaller.Instance().postJson(TransportWay.class, url,
                RuntimeData.getInstance().getServerHeader(), param, portCallback);

    }

    public void getPromotionCode(String promotionCode,
                                 RequestDataCallback<Promotion> callback) {
        // Checks one promotion code. The reply, parsed as Promotion, carries the server's verdict.
        String url = "http://api.petshop.example:8980/petshop/service/allPet/getPromotionCode";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("promotionCode", promotionCode));
        HTTPCaller.Instance().post(Promotion.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void getCateList(RequestDataCallback<CatList> callback, String strCat) {
        // strCat is sent as petType to fetch that type's category list.
        String url = "http://api.petshop.example:8980/petshop/service/seller/getCatCategoryList";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("petType", strCat));
        HTTPCaller.Instance().post(CatList.class, url,
                RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    // 确认收货
    public void getConfirmReceipt(String userId, String orderId,
                                  RequestDataCallback<BaseModeB> callback) {
        // Confirms receipt of an order. It sends the same userId and orderId pairs as orderManager
        // but is built inline.
        String url = "http://api.petshop.example:8980/petshop/service/buyerOrder/confirmReceipt";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("orderId", orderId));
        HTTPCaller.Instance().post(BaseModeB.class, url, RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    public void getBirdDetail(String string, RequestDataCallback<BirdDetailBean> callback) {
        // Bird detail is a POST with petId as a form pair, unlike the GET query used by
        // toGetPetDetial.
        String url = "http://api.petshop.example:8980/petshop/service/allPet/clickBird";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("petId", string));
        HTTPCaller.Instance().post(BirdDetailBean.class, url, RuntimeData.getInstance().getServerHeader(), params, callback);
    }

    @Override
    // 获得城市列表
    public void togetCityList(RequestDataCallback<CityBean> callBack) {
        // A GET with no parameters; this literal is not passed through getURL.
        String url = "http://api.petshop.example:8980/petshop/service/seller/getCityList";
        HTTPCaller.Instance().get(CityBean.class, url,
                RuntimeData.getInstance().getServerHeader(), callBack);
    }

    @Override
    public void toGetOrderList(String ThemId, String activityId,
                               String categoryName, String sort, String page, String pageSize,
                               RequestDataCallback<PetShowListB> orderCallBack) {
        // Uses the same filter endpoint and selector rules as toGetScreenPet. Without the filter
        // form, it sends only the selector, paging and sort values.
        String url = RuntimeData.getInstance().getURL("http://api.petshop.example:8980/petshop/service/allPet/filter");
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // Adds the activity id alone, the category id alone, or the category name when both ids
        // are empty. If none applies, the request still goes out without a selector.
        if (!TextUtils.isEmpty(ThemId) && TextUtils.isEmpty(activityId)) {
            params.add(new BasicNameValuePair("activityId", ThemId));
        } else if (TextUtils.isEmpty(ThemId) && !TextUtils.isEmpty(activityId)) {
            params.add(new BasicNameValuePair("categoryId", activityId));
        } else if (TextUtils.isEmpty(ThemId) && TextUtils.isEmpty(activityId)) {
            if (!TextUtils.isEmpty(categoryName)) {
                // 选择品种和类型的过滤
                params.add(new BasicNameValuePair("categoryName", categoryName));
            }
        }
        // Paging and sort are always appended after the selector. The sort argument goes out under
        // the key order.
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        params.add(new BasicNameValuePair("order", sort));
        HTTPCaller.Instance().post(PetShowListB.class, url, RuntimeData.getInstance().getServerHeader(), params, orderCallBack);
    }

    @Override
    public void toUpdateIsDefaulAddress(
            RequestDataCallback<BaseModeB> updateCallback, String uuid, int addressId) {
        String url = "http://api.petshop.example:8980/petshop/service/personalCenter/updateIsDefaulAddress";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userId", uuid));
        // The int id is converted by concatenation. For example, 42 becomes "42".
        params.add(new BasicNameValuePair("addressId", addressId + ""));
        HTTPCaller.Instance().post(BaseModeB.class, url, RuntimeData.getInstance().getServerHeader(), params, updateCallback);
    }

    @Override
    public void EditorPet(PetInfoBjres result, String type, String status,
                          RequestDataCallback<BaseModeB> editorPetCallBack) {
        String url = "http://api.petshop.example:8980/petshop/service/personalCenter/updateIsDefaulAddress";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        HTTPCaller.Instance()
                .postList4(BaseModeB.class, url,
                        RuntimeData.getInstance().getServerHeader(), params,
                        editorPetCallBack, "headerImg", "descImg");

    }
}
