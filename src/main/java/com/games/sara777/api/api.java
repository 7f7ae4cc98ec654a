/*
 * Declares the Retrofit endpoints used by the app. Each method maps a relative PHP path to a Call
 * that the caller must execute or enqueue. The paths are resolved against the base URL of the
 * Retrofit instance that creates this interface. Most calls POST a JSON body built by the
 * configured converter from a send-data object. ADDFUND instead passes its values as query
 * parameters on a GET.
 */
package com.games.sara777.api;

import com.games.sara777.model.Basic_SendData;
import com.games.sara777.model.DashboardResponse;
import com.games.sara777.model.GameResultResponse;
import com.games.sara777.model.GameResultSendData;
import com.games.sara777.model.LoginResponse;
import com.games.sara777.model.Login_SendData;
import com.games.sara777.model.MembershipSendData;
import com.games.sara777.model.MiniResponse;
import com.games.sara777.model.MiniSend;
import com.games.sara777.model.MinniResponse;
import com.games.sara777.model.MinniSend;
import com.games.sara777.model.PaymentResponse;
import com.games.sara777.model.PaymentSendData;
import com.games.sara777.model.RegistrationResponse;
import com.games.sara777.model.Registration_SendData;
import com.games.sara777.model.UpdateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface api {

    /**
     * The Content-Type header is fixed here, and the body object is serialized by whatever
     * converter the Retrofit builder registers.
     */
    @Headers("Content-Type: application/json")
    @POST("minni.php")
    Call<MinniResponse> minni(@Body MinniSend d);

    @Headers("Content-Type: application/json")
    @POST("mini.php")
    Call<MiniResponse> mini(@Body MiniSend d);

    @Headers("Content-Type: application/json")
    @POST("userRegister.php")
    Call<RegistrationResponse> REGISTRATION_RESPONSE_CALL(@Body Registration_SendData registrationSendData);

    @Headers("Content-Type: application/json")
    @POST("userLogin.php")
    Call<LoginResponse> LOGIN_RESPONSE_CALL(@Body Login_SendData loginSendData);

    @Headers("Content-Type: application/json")
    @POST("logins.php")
    Call<LoginResponse> LOGIN_CHECK(@Body Login_SendData loginSendData);

    @Headers("Content-Type: application/json")
    @POST("userProfile.php")
    Call<UpdateResponse> UPDATE(@Body UpdateSendData updateSendData);

    @Headers("Content-Type: application/json")
    @POST("dashboard.php")
    Call<DashboardResponse> Dashboard(@Body Basic_SendData bd);

    /**
     * GAME, GAMES, GAMESS, GAMESNEW and GAMESJODI share the same body and response types and
     * differ only in the path they hit.
     */
    @Headers("Content-Type: application/json")
    @POST("game.php")
    Call<GameResultResponse> GAME(@Body GameResultSendData data);

    @Headers("Content-Type: application/json")
    @POST("games.php")
    Call<GameResultResponse> GAMES(@Body GameResultSendData data);

    @Headers("Content-Type: application/json")
    @POST("gamess.php")
    Call<GameResultResponse> GAMESS(@Body GameResultSendData data);

    @Headers("Content-Type: application/json")
    @POST("gamesnew.php")
    Call<GameResultResponse> GAMESNEW(@Body GameResultSendData data);

    @Headers("Content-Type: application/json")
    @POST("games2.php")
    Call<GameResultResponse> GAMESJODI(@Body GameResultSendData data);

    /**
     * payment.php is posted to both here and by SubscribeMembership, with different body and
     * response types. The response class must match what that request returns.
     */
    @Headers("Content-Type: application/json")
    @POST("payment.php")
    Call<PaymentResponse> PAYMENTT_RESPONSE_CALL(@Body PaymentSendData paymentSendData);


    @Headers("Content-Type: application/json")
    @POST("chart.php")
    Call<ChartResponse> CHART(@Body ChartSendData chartSendData);

    @Headers("Content-Type: application/json")
    @POST("payment.php")
    Call<RegistrationResponse> SubscribeMembership(@Body MembershipSendData paymentSendData);

    /**
     * No body is sent. Retrofit URL-encodes each query value, and a null argument is left out of
     * the query string.
     */
    @GET("addindex.php")
    Call<LoginResponse> ADDFUND(@Query("token") String token,@Query("mobile") String mobile,@Query("subdomain") String subdomain,@Query("amount") String amount,@Query("orderid") String orderid,@Query("tid") String tid);


}
