/*
 * Keeps the server endpoint addresses for the app: nearly every constant joins one of two roots
 * with a service path, so callers read a finished address from here. Most entries hang off yuming
 * and have the shape root, then petmall/service, then a module segment (personalCenter, allPet,
 * petGroup, buyerOrder, seller, quality and others), then an action. Entries built on loginyuming
 * hold the third-party authorization addresses, and a few page addresses are written out whole
 * with neither root. Every field is a static final string built from literals, so there is no
 * state to set up and no call order.
 */
package com.app.ecommerce.model;

/**
 * The class has only public static final fields and no methods. Each value is a constant
 * expression, so the compiler copies it into every class that reads it. An edit to a root or a
 * path here reaches a caller only after that caller is recompiled as well.
 */
public class APIDefineConst {

	/**
	 * Root for the service endpoints; it ends with a slash, so each path below is appended
	 * straight after it with no separator of its own. Changing this string moves every
	 * yuming-based constant at once. It does not move the redirect_uri values written literally
	 * inside CKULOGIN and TOPOSTCBALOGIN, which name this same host and keep their text.
	 */
	public static final String yuming = "http://api.petmall.example:8980/";
	// 登录服务器
	public static final String loginyuming = "http://203.0.113.10/";
	/**
	 * Declared public final static, which means the same as static final in the other fields. It
	 * is a bare identifier rather than an address and is joined to neither root.
	 */
	public final static String WXAPP_KEY = "YOUR_WECHAT_APP_ID";// 微信公众平台实例化时需要
	/**
	 * No address in this class embeds this value, so the version is not part of any path here.
	 */
	public static final String API_VERSION = "1.0";// 接口版本类型--String类型的

	/**
	 * 版本更新接口
	 */
	public static final String API_SOFT_VERSIONS = yuming
			+ "petmall/service/version/versionController";

	/**
	 * 用户初始化相关
	 * */

	// 用户注册
	public static final String TOPOSTREGISTB = yuming
			+ "petmall/service/personalCenter/register";

	// 用户注册，手机验证码验证
	public static final String TOVERIFYCODECHECK = yuming
			+ "petmall/service/personalCenter/verifyCodeCheck";

	// 用户注册，手机验证码
	public static final String TOVALIDPHONE = yuming
			+ "petmall/service/personalCenter/registerVerifyCode";

	// 用户登录
	public static final String TOPOSTLOGIN = yuming
			+ "petmall/service/personalCenter/login";

	// 获取用户主页信息
	public static final String TOGETUSERINFOB = yuming
			+ "petmall/service/personalCenter/userHomePage";

	// 获取宠物接种疫苗信息
	public static final String GETUSERVACCINEB = yuming
			+ "petmall/service/personalCenter/epidemicPrevention";

	// 获取宠物分类
	public static final String TEGETCATEGORYB = yuming
			+ "petmall/service/personalCenter/getPetCategory";

	// 用户关注主页信息
	public static final String USERFOLLOWEB = yuming
			+ "petmall/service/personalCenter/myConcerned";

	// 用户bb圈帖子
	public static final String USERFEEDB = yuming
			+ "petmall/service/personalCenter/myPetPosts";

	// 获取用户点赞的帖子列表
	public static final String USERZAN = yuming
			+ "/petmall/service/personalCenter/myPraise";

	// 用户的粉丝列表
	public static final String USERFANSB = yuming
			+ "petmall/service/personalCenter/myFans";

	// 接收的消息
	public static final String SYSTEMNOTIFB = yuming
			+ "petmall/service/message/getSystemMessage";

	/**
	 * Sits in the message module with SYSTEMNOTIFB and GETMESSAGECOUNTB. This constant and the
	 * next two differ only in the last segment (questionAnswer, receivedComments, receivedPraise)
	 * under the same petmall/service/message prefix.
	 */
	public static final String GETWENDAECEVE = yuming
			+ "petmall/service/message/questionAnswer";

	/**
	 * Second of those three message actions. Its receivedComments path is a separate endpoint from
	 * GETUSERFEEDCOMMENT and USERWRITECOMMENT, which sit under petGroup rather than message.
	 */
	public static final String GETCOMMENRECEVE = yuming
			+ "petmall/service/message/receivedComments";

	/**
	 * LIKETHEPOST and USERZAN address praise under petGroup and personalCenter instead. All three
	 * are distinct endpoints even though their names concern praise.
	 */
	public static final String GETZANECEVE = yuming
			+ "petmall/service/message/receivedPraise";

	// 底部菜单消息统计
	public static final String GETMESSAGECOUNTB = yuming
			+ "petmall/service/message/getMessageStatistics";

	// 我的订单
	public static final String GETUSERORDERB = yuming
			+ "petmall/service/buyerOrder/getUserOrder";

	// 首页分类
	public static final String LOADCATEGORYLIST = yuming
			+ "petmall/service/allPet/loadCategoryList";

	// 分类详情页（猫）
	public static final String GETCATB = yuming
			+ "petmall/service/allPet/catHomePage";

	// 分类详情页（狗）
	public static final String GETDOGB = yuming
			+ "petmall/service/allPet/dogHomePage";

	// 首页主题
	public static final String LOADHOMELISTPAGE = yuming
			+ "petmall/service/allPet/loadHomeListPage";

	// 猫主题获取猫信息及相关广告等
	public static final String TOGETCATANANDTHEM = yuming
			+ "petmall/service/allPet/catThemeAndAdvertising";

	// 获取猫列表信息
	public static final String TOGETPETSHOWlIST = yuming
			+ "petmall/service/allPet/clickCategory";

	// 获取宠物详情
	public static final String TOGETPETDETIAL = yuming
			+ "petmall/service/allPet/clickPet";

	// 获取活动商品筛选列表
	public static final String TOGETSCREENLIST = yuming
			+ "petmall/service/allPet/filter";

	// 获取热门搜索词
	public static final String HOTSERACH = yuming
			+ "petmall/service/allPet/inSearch";

	// 获取搜索结果
	public static final String SEARCHRESULT = yuming
			+ "petmall/service/allPet/find";

	// 获取活动商品信息
	public static final String TOGETZHITISHOWlIST = yuming
			+ "petmall/service/allPet/clickActivity";

	// 获取活动与主题列表
	public static final String TOGETANANDTHEM = yuming
			+ "petmall/service/allPet/loadActivitiList";

	// 获取bird
	public static final String BIRD_DETAIL = yuming
			+ "petmall/service/allPet/clickBird";

	// 收藏宠物
	public static final String ADDCOLLECTION = yuming
			+ "petmall/service/allPet/addToList";

	// 宠物圈首页
	public static final String PETGROUPB = yuming
			+ "petmall/service/petGroup/homePage";

	// 获取他人详情信息
	public static final String OTHERHOMEINFO = yuming
			+ "petmall/service/petGroup/otherHomePage";

	// 增加或取消关注
	public static final String USERFLLOW = yuming
			+ "petmall/service/petGroup/connerUser";

	// 获取用户详情的信息
	public static final String GETUSERFEEDDETIAL = yuming
			+ "petmall/service/petGroup/getPostById";

	// 发帖
	public static final String POSTFEED = yuming
			+ "petmall/service/petGroup/publishPost";

	// 文章点赞
	public static final String LIKETHEPOST = yuming
			+ "petmall/service/petGroup/likeThePost";

	// 文章评论
	public static final String GETUSERFEEDCOMMENT = yuming
			+ "petmall/service/petGroup/postComments";

	// 获取主题详情
	public static final String GETTOPICINFO = yuming
			+ "petmall/service/topic/getTopicById";

	// 获取主题下的帖子
	public static final String GETTOPICFEED = yuming
			+ "petmall/service/topic/getListByTopic";

	// 评论帖子
	public static final String USERWRITECOMMENT = yuming
			+ "petmall/service/petGroup/commentPost";

	// 获取所有专题列表
	public static final String GETALLTOPIC = yuming
			+ "petmall/service/topic/getAllTopic";

	// 收藏帖子
	public static final String COLLECTIONARTICLE = yuming
			+ "petmall/service/petGroup/collection";

	// 举报帖子
	public static final String REPORTARTICLE = yuming
			+ "petmall/service/petGroup/tipOff";

	// 加入购物车
	public static final String ADDTOLIST = yuming
			+ "petmall/service/buyerListing/addToList";

	// 获取进入购物车列表
	public static final String GETUSETSHOPPINGCART = yuming
			+ "petmall/service/buyerListing/getAllListing";

	// 删除购物车列表
	public static final String DELETESHOPPINGCART = yuming
			+ "petmall/service/buyerListing/delListing";

	/**
	 * 支付相关
	 * */

	// 获取支付网址
	public static final String POSTPAY = yuming
			+ "petmall/service/pay/payListGetParam";

	// 查询某只宠物的订单是否存在
	public static final String ORDERBYPET = yuming
			+ "petmall/service/buyerOrder/orderByPet";

	// 生成未支付订单
	public static final String ORDERBYLIST = yuming
			+ "petmall/service/buyerOrder/orderByList";

	/**
	 * 账号修改相关
	 * */

	// 商家宠物管理
	public static final String PETMANAGE = yuming
			+ "petmall/service/seller/petManage";

	// 增加收货地址
	public static final String POSTADDRESSB = yuming
			+ "petmall/service/personalCenter/adressInsertAndUpdate";

	// 查询所有收货地址
	public static final String GETUSERADDRESSBOOK = yuming
			+ "petmall/service/personalCenter/queryAlladress";

	// 删除收货地址
	public static final String DELETADDRESSBOOK = yuming
			+ "petmall/service/personalCenter/adressDelete";

	// 更新默认收货地址
	public static final String UPDATEISDEFAULTADDRESS = yuming
			+ "petmall/service/personalCenter/updateIsDefaulAddress";

	// 更改宠物时进行宠物信息修改
	public static final String POSTPETEDITB = yuming
			+ "petmall/service/personalCenter/savePetDetail";

	// 更改宠物时进行接种疫苗修改
	public static final String POSTEDITCORD = yuming
			+ "petmall/service/personalCenter/recordVaccine";

	// 用户收藏的商品列表
	public static final String USERCOLLECT = yuming
			+ "petmall/service/personalCenter/myCollection";

	// 填写订单时获取运输方式
	public static final String GETTRANSPORTWAY = yuming
			+ "petmall/service/buyerOrder/getTransportWay";

	// 商家订单列表
	public static final String ORDERBYSELLER = yuming
			+ "petmall/service/orderManage/getOrderBySeller";

	// 查询订单详情
	public static final String ORDERDETAILS = yuming
			+ "petmall/service/buyerOrder/orderDetail";

	// 用户修改信息
	public static final String USEREDITINFO = yuming
			+ "petmall/service/personalCenter/saveUserDetail";

	// 修改密码
	public static final String CHANGEPASSWORD = yuming
			+ "petmall/service/personalCenter/changePassword";

	// 取消订单
	public static final String CANCELORDER = yuming
			+ "petmall/service/buyerOrder/cancelOrder";

	// 确认收货
	public static final String CONFIRMRECEIPT = yuming
			+ "petmall/service/buyerOrder/confirmReceipt";

	// 查询所有订单状态
	public static final String ALLORDERSTATUS = yuming
			+ "petmall/service/orderManage/getAllOrderStatus";

	// 确认宠物订单
	public static final String CONFIRMORDER = yuming
			+ "petmall/service/orderManage/confirmOrder";

	// 获取推广码
	public static final String GETPROMOTIONCODE = yuming
			+ "petmall/service/allPet/getPromotionCode";

	// 取消关注
	public static final String CANCLEFOLLOWEB = yuming
			+ "petmall/service/personalCenter/cancelConcerned";

	// 删除订单
	public static final String DELORDER = yuming
			+ "petmall/service/buyerOrder/deleteOrder";

	// 重设密码
	public static final String RESETPASSWORD = yuming
			+ "petmall/service/personalCenter/resetPassword";

	// 重置密码验证码
	public static final String RETRIEVEPASSWORDSMS = yuming
			+ "petmall/service/personalCenter/retrievePasswordSms";

	/**
	 * 问答相关
	 * */

	// 获取所有问题分类
	public static final String QUESTIONTYPE = yuming
			+ "petmall/service/questionAndAnswer/getAllQuestionType";

	// 按分类获取问题
	public static final String WENDAQUESTION = yuming
			+ "petmall/service/questionAndAnswer/getQuestionByType";

	// 提问
	public static final String POSTQUESTION = yuming
			+ "petmall/service/questionAndAnswer/askQuestion";

	// 问题详情
	public static final String QUESTIONDETAIL = yuming
			+ "petmall/service/questionAndAnswer/questionDetail";

	// 回答列表
	public static final String ANSWERLIST = yuming
			+ "petmall/service/questionAndAnswer/answerList";

	// 回答问题
	public static final String ANSWERQUESTION = yuming
			+ "petmall/service/questionAndAnswer/answerQuestion";

	/**
	 * 增值服务相关
	 * */

	// 宠物品种证明
	public static final String CKULOGIN = loginyuming
			+ "caibmobile/ckuoauth2/authorize.do?client_id=YOUR_CKU_CLIENT_ID&response_type=code&redirect_uri=http://api.petmall.example:8980/petmall/service/thirdPartyLogin/ckuLogin";
	/**
	 * Built on loginyuming, not yuming, and shares the caibmobile/ckuoauth2 prefix with CKULOGIN
	 * above and CKULOGIN3 below. CKULOGIN is an OAuth 2.0 authorization request, carrying
	 * response_type=code and a redirect_uri. This accessToken.do path carries no query string of
	 * its own.
	 */
	public static final String CKULOGIN2 = loginyuming
			+ "caibmobile/ckuoauth2/accessToken.do";
	/**
	 * Like CKULOGIN2, this is a bare path with no query string. The redirect_uri in CKULOGIN
	 * matches CKUCONSTANT character for character: yuming followed by
	 * petmall/service/thirdPartyLogin/ckuLogin. Because one is a literal and the other is built
	 * from yuming, changing one leaves the other as it was.
	 */
	public static final String CKULOGIN3 = loginyuming
			+ "caibmobile/ckuoauth2/userInfo.do";

	// 品种证明之证明编号查询
	public static final String CKUNUMSEARCH = yuming
			+ "petmall/service/breedProof/ckuNum";

	// 百宠圈说
	public static final String BAICHONGQUANSHUO = yuming
			+ "petmall/service/quality/petProblem";

	// 疫苗
	public static final String YIMIAOQCCHONG = yuming
			+ "petmall/service/seller/getDictInfo";

	// 订阅
	public static final String DINGYUE = yuming
			+ "petmall/service/quality/subscription";

	// 订阅管理
	public static final String DINGYUEGAUNLI = yuming
			+ "petmall/service/quality/managementSubscription";

	// 我的订阅
	public static final String SUBSRCPTION = yuming
			+ "petmall/service/quality/mySubscription";

	// 取消订阅
	public static final String QUXIAODINGYUE = yuming
			+ "petmall/service/quality/cancelSubscription";

	// 宠爱宝认证
	public static final String TOPOSTCBALOGIN = loginyuming
			+ "caibmobile/oauth2/authorize.do?client_id=YOUR_CAB_CLIENT_ID&response_type=code&redirect_uri=http://api.petmall.example:8980/petmall/service/thirdPartyLogin/chongAiBaoLogin";

	/**
	 * The accessToken.do path for the second authorization set, under caibmobile/oauth2 on
	 * loginyuming rather than the ckuoauth2 prefix that CKULOGIN uses. TOPOSTCBALOGIN just above
	 * holds the response_type=code request. Its redirect_uri is the same text that CABCONSTANT
	 * builds from yuming, so changing yuming alone does not move that redirect target.
	 */
	public static final String TOPOSTCBALOGIN2 = loginyuming
			+ "caibmobile/oauth2/accessToken.do";

	/**
	 * The two authorization sets differ only in the prefix segment, oauth2 versus ckuoauth2, and
	 * use the same accessToken.do and userInfo.do names. Swapping a TOPOSTCBALOGIN constant for a
	 * CKULOGIN one therefore still gives a well-formed address on the same host.
	 */
	public static final String TOPOSTCBALOGIN3 = loginyuming
			+ "caibmobile/oauth2/userInfo.do";

	/**
	 * Unlike TOPOSTCBALOGIN2 and 3, this one is built on yuming, so the numbered TOPOSTCBALOGIN
	 * constants do not share one host. Numbers 1 to 3 go to loginyuming and 4 goes to the service
	 * root, under the thirdPartyLogin module that also holds chongAiBaoLogin and ckuLogin.
	 */
	public static final String TOPOSTCBALOGIN4 = yuming
			+ "petmall/service/thirdPartyLogin/saveThirdPartyInfo";

	/**
	 * GETGOODSELECT and GETGOODSELECTTHEMB below are the only constants on the
	 * petmall/service/store prefix.
	 */
	public static final String GETGOODSELECT = yuming
			+ "petmall/service/store/getStoreImage";

	/**
	 * getHomeListPage under store is a different endpoint from LOADHOMELISTPAGE, whose path is
	 * allPet/loadHomeListPage. The names are close, so only the module segment tells them apart.
	 */
	public static final String GETGOODSELECTTHEMB = yuming
			+ "petmall/service/store/getHomeListPage";

	/**
	 * Shares the delicateChoose prefix with OFFLINDATA further down; those two are the only
	 * constants on that module.
	 */
	public static final String TODAYGOODSELECT = yuming
			+ "petmall/service/delicateChoose/todaySelection";

	/**
	 * The same petmall/service/quality prefix also carries BAICHONGQUANSHUO and the four
	 * subscription constants DINGYUE, DINGYUEGAUNLI, SUBSRCPTION and QUXIAODINGYUE.
	 */
	public static final String GETINFOMATION = yuming
			+ "petmall/service/quality/qualityHomePage";

	// 获取卖家信息接口
	public static final String SELLERDETAIL = yuming
			+ "petmall/service/sellerSetting/getSellerInfo";

	// 卖家设置接口
	public static final String SELLERINFOSAVE = yuming
			+ "petmall/service/sellerSetting/saveSellerDetail";

	// 发布售卖宠物
	public static final String PUBLISHSHOPPING = yuming
			+ "petmall/service/seller/publishPet";

	// 获取商家对应的宠物信息
	public static final String GETPETINFO = yuming
			+ "petmall/service/seller/getPetInfo";

	// 修改宠物
	public static final String EDITORPETMARGIN = yuming
			+ "petmall/service/seller/editPet";

	// 删除宠物
	public static final String PETDELETEPET = yuming
			+ "petmall/service/seller/deletePet";

	// 在售下架宠物列表
	public static final String PETDOWNPET = yuming
			+ "petmall/service/seller/downPet";
		
	// 商家审核宠物
	public static final String PETAUDITPET = yuming
			+ "petmall/service/seller/auditPet";
	
	// 商家上架宠物
	public static final String PETUPPET = yuming
			+ "petmall/service/seller/upPet";
	
	// 获取宝贝分享信息
	public static final String PETSHAREPET = yuming
			+ "petmall/service/seller/sharePet";
	
	// 商家修改价格
	public static final String MODIFYPRICE = yuming
			+ "petmall/service/orderManage/modifyPrice";
	
	// 商家确认发货
	public static final String CONFIRMSHIPPED = yuming
			+ "petmall/service/orderManage/confirmShipped";
			
	// 获取城市列表
	public static final String FILTER_CITY = yuming
			+ "petmall/service/seller/getCityList";

		// 获取shop类别
	public static final String CAT_GETLIST= yuming
			+ "petmall/service/seller/getCatCategoryList";
	
	// 线下活动
	public static final String OFFLINDATA= yuming
			+ "petmall/service/delicateChoose/offlineActivities";
			
	// 获取协议
	public static final String  XIE_YI= "http://www.petmall.example./site/html/agree.html";
	
	// 消费者保障服务协议
	public static final String TCBXFZBZFWXY = "http://www.petmall.example/site/protocol/consumer_guarrant.html";
	
	// 关于我们
	public static final String ABOUT_US = "http://www.petmall.example/site/html/obout.html";
	
	//宠爱宝登入
	public static final String CAB0 = loginyuming + "petmall/service/thirdPartyLogin/chongAiBaoLogin";
	//宠库登入
	public static final String CKU0 = loginyuming +"petmall/service/thirdPartyLogin/ckuLogin";
	//宠爱宝
	public static final String CABCONSTANT = yuming
			+ "petmall/service/thirdPartyLogin/chongAiBaoLogin";
	//宠库
	public static final String CKUCONSTANT = yuming
			+ "petmall/service/thirdPartyLogin/ckuLogin";
}
