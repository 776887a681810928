/*
 * Declares the app's data requests, each a void method whose reply arrives as a typed bean in the
 * given RequestDataCallback's dataCallback. Arguments are mostly Strings, page numbers and counts
 * included. Parameter order varies between methods: the callback comes first in some and last in
 * others, and paging pairs appear as page then count in some and count then page in others, so
 * each call needs checking against its own signature. Many write-style requests share BaseModeB as
 * their reply type.
 */
package com.app.ecommerce.controller;

import com.app.ecommerce.model.bean.BirdDetailBean;
import com.app.ecommerce.model.bean.CatList;
import com.app.ecommerce.model.bean.CityBean;
import com.app.ecommerce.model.bean.CkuLoginBean;
import com.app.ecommerce.model.bean.ParamsTransportWay;
import com.app.ecommerce.model.bean.PetCategoryGird;
import com.app.ecommerce.model.bean.TransportWay;
import com.app.ecommerce.model.form.FilterFrom;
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
import com.app.ecommerce.model.protocol.bean.OtherInfo;
import com.app.ecommerce.model.protocol.bean.PayCallBackB;
import com.app.ecommerce.model.protocol.bean.PayRequestB;
import com.app.ecommerce.model.protocol.bean.PeizhongPublisBean;
import com.app.ecommerce.model.protocol.bean.PetCategoryB;
import com.app.ecommerce.model.protocol.bean.PetEditPostB;
import com.app.ecommerce.model.protocol.bean.PetGroupB;
import com.app.ecommerce.model.protocol.bean.PetInfoBJ;
import com.app.ecommerce.model.protocol.bean.PetInfoBjres;
import com.app.ecommerce.model.protocol.bean.PetProblemB;
import com.app.ecommerce.model.protocol.bean.PetShowListB;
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
import com.app.ecommerce.model.protocol.bean.YmQchongFromNet;

import java.util.ArrayList;

public interface IEvroVelController {

    /**
     * Name and password go before the callback; the reply is the same UserInfoB bean that
     * getUserInfoB returns for a user id.
     */
    public void toPostLogin(String name, String pwd, RequestDataCallback<UserInfoB> callback);

    /**
     * Takes the callback before the UserRegisterB form, the reverse of the order toPostLogin uses.
     */
    public void toPostRegisetB(RequestDataCallback<RegistCallBackB> callback, UserRegisterB register);

    /**
     * Phone, code and new password are positional Strings of one type, so swapping them still
     * compiles.
     */
    public void toPostModifyPassword(String phone, String vCode, String newPwd, RequestDataCallback<BaseModeB> callback);

    /**
     * page is a String here, as in nearly every paged request; only the shopping cart request
     * takes int page and pageSize.
     */
    public void toPostUserZanInfo(String userid, String page, RequestDataCallback<UserZanInfo> callback);

    public void toPostUserCollcetInfo(String userid, String page, RequestDataCallback<UserCollcetInfo> callback);

    public void toGetInformation(RequestDataCallback<InformationB> callback);

    /**
     * len, type and parent are three consecutive Strings, so the compiler does not check their
     * order.
     */
    public void getCategoryList(String len, String type, String parent,
                                RequestDataCallback<PetCategoryGird> callback);

    public void userInfoEdit(UserInfoEditB userInfoEdit, RequestDataCallback<BaseModeB> callabck);

    public void getUserInfoB(String userId, RequestDataCallback<UserInfoB> callback);

    /**
     * Callback first and phone last, the same order toverifyCodeCheck uses before it adds the
     * code.
     */
    public void validPhone(RequestDataCallback<RegisterValidatorPhoneB> callback, String phone);

    public void getCateList(RequestDataCallback<CatList> callback, String cateId);

    /**
     * Paging arguments come as userId, page, num, while getDogB below puts num before page.
     */
    public void toGetFeedB(RequestDataCallback<UserFeedB> callabck, String userId, String page, String num);

    /**
     * num comes before page; getCatB returns the same DogB bean and takes no arguments.
     */
    public void getDogB(String num, String page, String age, RequestDataCallback<DogB> callback);

    public void getCatB(RequestDataCallback<DogB> callback);

    /**
     * In signature, the edit flag is the only difference from toGetEditpetInfo, which takes just
     * the pet id and returns the same PetInfoBJ bean.
     */
    public void toGetPetDetial(RequestDataCallback<PetInfoBJ> callback, String petId, boolean edit);

    public void toGetEditpetInfo(RequestDataCallback<PetInfoBJ> callback, String petId);

    public void toGetGoodSelectB(RequestDataCallback<GoodSelectB> callback);

    /**
     * togetCatAdAndThemB replies with the same AdAndThemB bean.
     */
    public void togetAdAndThemB(RequestDataCallback<AdAndThemB> callback);

    public void getDodAdv(String agerange, RequestDataCallback<DogAdvs> callback);

    /**
     * Arguments come in the order page, count, cat; toTopicGroupB fills the same PetGroupB bean
     * from a topic id and a user id.
     */
    public void toGetPetGroupB(RequestDataCallback<PetGroupB> callback, String page, String num, String cat);

    public void toGetSystemNotifyB(RequestDataCallback<SystemNotifyB> callback, String userId);

    public void toverifyCodeCheck(RequestDataCallback<BaseModeB> callback, String phone, String code);

    /**
     * The three payment requests take the same PayRequestB, but each replies with its own bean:
     * UnPayCallBackB here, PayCallBackB for toAlPay and WXPayCallBackB for toWXPay.
     */
    public void toUnPay(PayRequestB payRequestB, RequestDataCallback<UnPayCallBackB> callback);

    public void toAlPay(PayRequestB payRequestB, RequestDataCallback<PayCallBackB> callback);

    public void toWXPay(PayRequestB payRequestB, RequestDataCallback<WXPayCallBackB> callback);

    /**
     * Uses the order num, page, userId, while the three toGetUserReceive requests that share
     * UserReceiveCommentB take userId, page, num.
     */
    public void getQaQestion(RequestDataCallback<UserReceiveCommentB> callback, String num, String page, String userId);

    public void toGetTopicInfoB(RequestDataCallback<TopicInfoB> callback, String topicId);

    /**
     * toLikeThePost and toFllowThePost have identical signatures, userId then feedId with a
     * BaseModeB reply, so only the method name separates them.
     */
    public void toLikeThePost(RequestDataCallback<BaseModeB> callback, String userId, String feedId);

    public void toFllowThePost(RequestDataCallback<BaseModeB> callback, String userId, String feedId);

    /**
     * getSubscribeManageData and toGetSubscribeData reply with different beans, SubscribeManageB
     * and SubscribeB.
     */
    public void getSubscribeManageData(RequestDataCallback<SubscribeManageB> callback, String userId);

    public void togetAllTopic(RequestDataCallback<TopicB> callback);

    public void togetCatAdAndThemB(RequestDataCallback<AdAndThemB> callback);

    public void getHotSerachInfo(RequestDataCallback<HotSerachB> callback);

    public void toPostPetEditB(RequestDataCallback<BaseModeB> callback, PetEditPostB petEditPostB);

    /**
     * toDingYue takes topicId before userId, while cancleSubcsri below takes userId before subId.
     */
    public void toDingYue(RequestDataCallback<BaseModeB> callback, String topicId, String userId);

    public void cancleSubcsri(RequestDataCallback<BaseModeB> callback, String userId, String subId);

    public void getUserMessageCount(RequestDataCallback<MessageCountB> callback, String userId);

    public void toGetUserReceiveComment(RequestDataCallback<UserReceiveCommentB> callback,
                                        String userId, String page, String num);

    public void toGetUserReceiveWenda(RequestDataCallback<UserReceiveCommentB> callback,
                                      String userId, String page, String num);

    public void toGetUserReceiveZan(RequestDataCallback<UserReceiveCommentB> callback,
                                    String userId, String page, String num);

    public void startReport(RequestDataCallback<BaseModeB> callback,
                            String userId, String messageId, String text);

    public void toGetSubscribeData(RequestDataCallback<SubscribeB> callback, String num, String page, String userId);

    /**
     * The filter is passed as one FilterFrom object; this request, the two show-list requests and
     * toGetOrderList all reply with PetShowListB.
     */
    public void toGetScreenPet(RequestDataCallback<PetShowListB> callback, FilterFrom filterFrom,
                               String page, String num, String userId);

    /**
     * The dog list takes only page and num, while togetCatDogShowList adds category, age and
     * userId.
     */
    public void togetDogShowList(RequestDataCallback<PetShowListB> callback, String page, String num);

    public void togetCatDogShowList(RequestDataCallback<PetShowListB> callback, String page, String num,
                                    String category, String age, String userId);

    /**
     * Unlike its neighbours, this request takes the callback last, after six Strings.
     */
    public void toGetOrderList(String userId, String status, String page, String num, String type, String orderId,
                               RequestDataCallback<PetShowListB> callback);

    public void toDeleteAddressBook(RequestDataCallback<BaseModeB> callback, String Id);

    /**
     * id is a String, while the default flag is an int.
     */
    public void toUpdateIsDefaulAddress(RequestDataCallback<BaseModeB> callback, String id, int defauLt);

    /**
     * Replies with ShoppingAdressB, while toPostAddressB, toDeleteAddressBook and
     * toUpdateIsDefaulAddress reply with BaseModeB.
     */
    public void toGetAddressBook(RequestDataCallback<ShoppingAdressB> callback, String userId);

    /**
     * All images for a post travel in the single images String.
     */
    public void postFeeds(RequestDataCallback<BaseModeB> callback,
                          String userId, String topic, String images, String content, String type);

    /**
     * Count comes before page here, in the order FeedId, pagNums, page.
     */
    public void toGetCommentB(RequestDataCallback<UserFeedDetialCommentB> callback,
                              String FeedId, String pagNums, String page);

    public void toGetVaccineB(String petId, RequestDataCallback<VaccineB> callback);

    public void getPetCategoryB(RequestDataCallback<PetCategoryB> callback);

    public void topostEditRecord(RequestDataCallback<BaseModeB> callback,
                                 String content, String type, String Id, String petId);

    public void togetFeedDetialB(RequestDataCallback<UserFeedDetialB> callback, String FeedId, String userId);

    /**
     * replyId sits between the comment text and feedId.
     */
    public void postWriteComment(RequestDataCallback<BaseModeB> callback, String userId, String commentContent, String replyId, String feedId);

    /**
     * The order is questionType, num, page, userId.
     */
    public void getpetPreblemData(RequestDataCallback<PetProblemB> callback, String questionType, String num, String page, String userId);

    public void toPostQuestion(RequestDataCallback<BaseModeB> callback, String question_title, String questionType, String question_content, String userId);

    public void togetQuestionTypeB(RequestDataCallback<QuestionTypeB> callback);

    /**
     * The general form, taking targetId, type and extra; toaddCollection below takes only a
     * feedId.
     */
    public void addCollection(RequestDataCallback<BaseModeB> callback, String userId, String targetId, String type, String extra);

    public void toaddCollection(RequestDataCallback<BaseModeB> callback, String userId, String feedId);

    /**
     * loginCBAUserInfo, loginCBAccessToken and postCBALogin each take a CkuLoginBean last and
     * reply with LoginCBACoderB; the token comes before the callback in the first two.
     */
    public void loginCBAUserInfo(String accessToken, RequestDataCallback<LoginCBACoderB> callback, String openid, CkuLoginBean fromLogin);

    public void loginCBAccessToken(String accessToken, String expiresIn, RequestDataCallback<LoginCBACoderB> callback, CkuLoginBean fromLogin);

    public void postCBALogin(String sport, String pets, String openid, RequestDataCallback<LoginCBACoderB> callback, CkuLoginBean fromLogin);

    /**
     * The two save requests reply with LoginCBACoderB but take no CkuLoginBean.
     */
    public void saveLoginOnselfOther(String sport, String pets, String openid, String name, String pic_url, String sex
            , String sportName, RequestDataCallback<LoginCBACoderB> callback);

    public void saveLoginOnself(String sport, String pets, String openid, String pushopen_id, RequestDataCallback<LoginCBACoderB> callback);

    /**
     * Unlike the other requests in this group, the reply bean here is CkuLoginBean itself.
     */
    public void postCBALoginGet(String sport, String pets, String openid, RequestDataCallback<CkuLoginBean> callback);

    public void getInfoYimiao(String petId, RequestDataCallback<YmQchongFromNet> callback);

    public void getBirdDetail(String petId, RequestDataCallback<BirdDetailBean> callback);

    /**
     * Token then open id, with the callback last, replying with CkuSearch.
     */
    public void getInfoCKU(String access_token, String open_id, RequestDataCallback<CkuSearch> callback);

    public void cancleFollow(String petId, String pets, RequestDataCallback<BaseModeB> callback);

    public void toPostOtherHomeInfo(String userId, RequestDataCallback<OtherInfo> callback);

    /**
     * Reading seller data replies with SellerRegisterInfo, while postSeller sends a different
     * bean, SellerRegister.
     */
    public void getSeller(String userId, RequestDataCallback<SellerRegisterInfo> callback);

    public void postSeller(SellerRegister sellerRegisterInfo, RequestDataCallback<BaseModeB> callback);

    /**
     * Takes two id Strings after the callback, push_oppen_id then pushopen_id.
     */
    public void toGetOffLineData(RequestDataCallback<OfflineB> callback, String push_oppen_id, String pushopen_id);

    /**
     * The paging names here are pageNo and pageSize, but both are still Strings.
     */
    public void togetTodayGoodSelect(RequestDataCallback<TodaySelectB> callback, String pageNo, String pageSize);

    public void toTopicGroupB(RequestDataCallback<PetGroupB> callback, String page, String num, String topicId, String userId);

    public void toGetgoodSelectThem(RequestDataCallback<GoodSelectThemB> callback, String page, String num);

    public void toPostAddressB(AddRessPostB addRessPostB, RequestDataCallback<BaseModeB> callback);

    /**
     * The final modifiers on parameters in an interface declaration do not bind implementing
     * classes.
     */
    public void EditorPet(final PetInfoBjres petInfoBjres, String type, String user_openid, final RequestDataCallback<BaseModeB> callBack);

    public void publishPeizhong(String user_openid, String requestType, String petCategory, String petRegess,
                                PeizhongPublisBean peizhongPublisBean, RequestDataCallback<BaseModeB> callback);

    /**
     * Reuses PeizhongPublisBean, the bean publishPeizhong takes, for the item being published.
     */
    public void publishShopping(String itemCategory,String itemName, String restnum, String user_openid
            , PeizhongPublisBean petShopBean, String extra, RequestDataCallback<BaseModeB> callback);

    /**
     * Request parameters are wrapped in ParamsTransportWay rather than passed as separate Strings.
     */
    public void toTransportWay(ParamsTransportWay params, RequestDataCallback<TransportWay> callback);

    public void togetCityList(RequestDataCallback<CityBean> callback);

    /*获取购物车信息*/
    public void toGetShoppingCart(String cart, int page, int pageSize, RequestDataCallback<ShoppingCartB> callback);

    /*删除我发布的宠物*/
    public void toGetdelListing(String pushopenid, ArrayList<String> petIds, RequestDataCallback<BaseModeB> callback);

    /**
     * 获取用户关注列表
     * @param pushopen_id
     * @param page
     * @param pagerows
     * @param callback
     */
    public void toGetUserFllow(String pushopen_id, String page, String pagerows, RequestDataCallback<UserFollowB> callback);

    /**
     * 获取用户粉丝列表
     * @param pushopen_id
     * @param page
     * @param pagerows
     * @param callback
     */
    public void toGetUserFans(String pushopen_id, String page, String pagerows, RequestDataCallback<UserFollowB> callback);
}
