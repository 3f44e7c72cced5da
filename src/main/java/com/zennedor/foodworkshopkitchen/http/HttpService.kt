/*
 * Declares the server API as a Retrofit interface whose methods each return an RxJava Observable
 * of HttpResult wrapping a bean, a PageBean of beans, a List or a String. Read calls are GETs that
 * send each HashMap entry as a query parameter, while codeLogin, editInfo, withdrawal and
 * bindWechatOpenId are form-encoded POSTs that send the map as the request body. Most paths are
 * relative, so Retrofit resolves them against the base URL it is built with; the one path that
 * starts with a slash resolves against the host root instead. No request is sent until the
 * returned Observable is subscribed.
 */
package com.zennedor.foodworkshopkitchen.http

import com.zennedor.foodworkshopkitchen.bean.ConstantBean
import com.zennedor.foodworkshopkitchen.bean.CustomerServiceBean
import com.zennedor.foodworkshopkitchen.bean.FlowLogBean
import com.zennedor.foodworkshopkitchen.bean.GoodsBean
import com.zennedor.foodworkshopkitchen.bean.HomeInfoBean
import com.zennedor.foodworkshopkitchen.bean.LoginInfoBean
import com.zennedor.foodworkshopkitchen.bean.LossSpillBean
import com.zennedor.foodworkshopkitchen.bean.MsgBean
import com.zennedor.foodworkshopkitchen.bean.MsgcodeBean
import com.zennedor.foodworkshopkitchen.bean.PageBean
import com.zennedor.foodworkshopkitchen.bean.PurchaseOrderBean
import com.zennedor.foodworkshopkitchen.bean.RawmaterialBean
import com.zennedor.foodworkshopkitchen.bean.SaleOrderBean
import com.zennedor.foodworkshopkitchen.bean.SaleOrderInfoBean
import com.zennedor.foodworkshopkitchen.bean.StockBean
import com.zennedor.foodworkshopkitchen.bean.SystemCodeBean
import com.zennedor.library.http.HttpResult

import io.reactivex.rxjava3.core.Observable

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit generates the implementation from these annotations. Any map passed to these methods
 * must hold no null key or value, or Retrofit rejects the call with an exception.
 */
interface HttpService {

    @GET("distribution/common/getCode")
    fun getSysCode(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<SystemCodeBean>>

    @GET("distribution/common/getMsgCode")
    fun getCode(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<MsgcodeBean>>

    /**
     * The data comes back as a plain String rather than a bean, so callers use it as text.
     */
    @GET("distribution/common/getTimestamp")
    fun getTimestamp(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<String>>

    /**
     * FieldMap works only together with FormUrlEncoded; if that annotation is removed, Retrofit
     * fails when it parses this method.
     */
    @FormUrlEncoded
    @POST("distribution/userApi/login")
    fun codeLogin(@FieldMap parms: HashMap<String, String>): Observable<HttpResult<LoginInfoBean>>

    @FormUrlEncoded
    @POST("admin/cook/pcHome/save")
    /** 编辑信息 **/
    fun editInfo(@FieldMap parms: HashMap<String, String>): Observable<HttpResult<String>>

    @FormUrlEncoded
    @POST("admin/cook/pcHome/reflect")
    fun withdrawal(@FieldMap parms: HashMap<String, String>): Observable<HttpResult<String>>

    @GET("admin/cook/pcHome/findHome")
    /** 首页信息 **/
    fun findHome(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<HomeInfoBean>>

    @GET("admin/constant/findList")
    /** 常量列表 **/
    fun findConstantList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<ConstantBean>>>

    @GET("admin/cook/pcHome/findMsgList")
    /** 消息列表 **/
    fun getMsgList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<MsgBean>>>

    @GET("admin/cook/pcHome/findHomeFlowLog")
    /** 账户明细 **/
    fun getFlowLog(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<FlowLogBean>>>

    @GET("app/customerServiceApi/getCustomerServiceList")
    /** 客服信息 **/
    fun getCustomerServiceList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<CustomerServiceBean>>>

    @GET("admin/cook/goods/findDetail")
    /** 订单详情 **/
    fun findSaleOrderInfo(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<SaleOrderInfoBean>>

    @GET("admin/cook/goods/findSaleListByMobile")
    /** 销售单列表 **/
    fun findSaleOrderList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<SaleOrderBean>>>

    @GET("admin/cook/lossSpill/findListByMobile")
    /** 失损单列表 **/
    fun findlossSpillList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<LossSpillBean>>>

    @GET("admin/cook/inventory/findStockInByMobile")
    /** 入库 单列表 **/
    fun findStockIn(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<StockBean>>>

    @GET("admin/cook/inventory/findStockSpecialInByMobile")
    /** 入库 单列表 **/
    fun findStockSpecialInByMobile(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<StockBean>>>

    @GET("admin/cook/inventory/findOutList")
    /** 出库 单列表 **/
    fun findOutList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<StockBean>>>

    /**
     * Detail endpoints like this one return a plain List inside HttpResult, without the PageBean
     * paging wrapper that the list endpoints use.
     */
    @GET("admin/cook/inventory/findOutDetail")
    /** 出库 单详情 **/
    fun findOutDetail(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<List<GoodsBean>>>

    @GET("admin/cook/stock/findBuyIn")
    /** 采购单列表 **/
    fun findBuyInOrder(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<PurchaseOrderBean>>>

    @GET("admin/cook/stock/detail")
    /** 采购单详情 **/
    fun findInOrderInfo(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<List<RawmaterialBean>>>

    @GET("admin/cook/inventory/findStockInDetail")
    /** 入库单详情 **/
    fun findStockInDetail(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<List<GoodsBean>>>

    @GET("admin/cook/inventory/findStockSpecialInDetail")
    /** 入库详情详情 **/
    fun findStockSpecialInDetail(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<List<GoodsBean>>>


    @GET("admin/cook/goods/findGoodsList")
    /** 货品 列表 **/
    fun findGoodsList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<GoodsBean>>>

    @GET("admin/cook/goods/findGoodsDetail")
    /** 货品 详情 **/
    fun findGoodsDetail(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<GoodsBean>>

    @GET("admin/cook/stock/findStockList")
    /** 原材料入库记录 **/
    fun findStockList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<RawmaterialBean>>>

    @GET("admin/cook/stock/findStockSpecialList")
    /** 原材料调拨 **/
    fun findStockSpecialList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<RawmaterialBean>>>

    @GET("admin/cook/inventory/findGoodsInList")
    /** 货品入库记录 **/
    fun findGoodsInList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<StockBean>>>

    @GET("admin/cook/inventory/findGoodsOutList")
    /** 货品出库记录 **/
    fun findGoodsOutList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<StockBean>>>

    @GET("admin/cook/inventory/findGoodsInDetail")
    /** 货品入库详情 **/
    fun findGoodsInDetail(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<List<GoodsBean>>>


    @GET("admin/cook/inventory/findGoodsOutDetail")
    /** 货品出库详情 **/
    fun findGoodsOutDetail(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<List<GoodsBean>>>

    /**
     * This call reuses HomeInfoBean, the same type that findHome returns, so both responses have
     * to fit that bean's fields.
     */
    @GET("admin/cook/pcHome/numStatistics")
    /** 数量统计接口 **/
    fun numStatistics(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<HomeInfoBean>>

    /**
     * This POST carries its parameters as a QueryMap, so the entries go into the URL and no form
     * body is sent; that is why FormUrlEncoded is absent.
     */
    @POST("admin/cook/pcHome/readAllMsg")
    /** 消息全部已读 **/
    fun readAllMsg(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<String>>

    /**
     * The leading slash makes Retrofit ignore any path in the base URL and resolve from the host
     * root. The call takes no parameters, and its data is typed Any, so the payload is not mapped
     * to a bean.
     */
    @POST("/franchisee/franchisee/home/del")
    fun deleteAccount(): Observable<HttpResult<Any>>

    @GET("admin/cook/goods/findNumberList")
    fun findNumberList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<GoodsBean>>>

    @FormUrlEncoded
    @POST("app/userApi/bindWechatOpenId")
    fun bindWechatOpenId(@FieldMap parms: HashMap<String, String>): Observable<HttpResult<String>>

}
