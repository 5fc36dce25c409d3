/*
 * Starts a JDK HttpServer on a loopback port that answers each request from a fixed table keyed by
 * the last path segment. It builds Retrofit with the app's CustomGsonConverterFactory and
 * APIResponseAdapterFactory, so every call yields an APIParseResult. await enqueues a call and
 * blocks for its result, and fail asserts that the result is a Fail and returns it. The tests
 * cover command envelopes and data bodies. A positive ret_cd succeeds, while ret_cd 0 or an HTTP
 * 500 gives Fail with ret_val as the code and ret_msg as the message. Arrays and objects decode to
 * data, and an enveloped error, an empty object or non-JSON text gives Fail.
 */
package melneren.driver.mobileapp.api.retrofit

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

/** The response envelope, parsed by the app's own converter and call adapter from a local server's answers. */
class APIResponseCallTest {
    data class Item(val id: Long)

    /**
     * Two methods share one path but declare different result types, so the converter must decode
     * by declared type.
     */
    interface Api {
        @GET("command/{name}") fun command(@Path("name") name: String): Call<APIParseResult<MelnerenAPICommonResponse>>
        @GET("data/{name}") fun items(@Path("name") name: String): Call<APIParseResult<List<Item>>>
        @GET("data/{name}") fun item(@Path("name") name: String): Call<APIParseResult<Item>>
    }

    /**
     * Each value is the HTTP status code paired with the response body.
     */
    private val answers = mapOf(
        "ok" to (200 to """{"ret_cd":1,"ret_val":7,"ret_msg":"done"}"""),
        "refused" to (200 to """{"ret_cd":0,"ret_val":3,"ret_msg":"not allowed"}"""),
        "list" to (200 to """[{"id":1},{"id":2}]"""),
        "listfail" to (200 to """[{"ret_cd":-2,"ret_val":0,"ret_msg":"no session"}]"""),
        "object" to (200 to """{"id":5}"""),
        "empty" to (200 to "{}"),
        "broken" to (200 to "<html>"),
        "error" to (500 to """{"ret_cd":-9,"ret_val":4,"ret_msg":"server down"}"""),
    )
    /**
     * Port 0 lets the system pick a free port, which the base URL reads back below.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val (code, body) = answers.getValue(ex.requestURI.path.substringAfterLast('/'))
            val bytes = body.toByteArray()
            // The content length is the body's byte count; closing the stream with use ends the
            // exchange.
            ex.sendResponseHeaders(code, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val api = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.address.port}/")
        .addConverterFactory(CustomGsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(APIResponseAdapterFactory())
        .callbackExecutor { it.run() }
        .build().create(Api::class.java)

    @After fun stop() = server.stop(0)

    /**
     * On a failure, nothing is added to the queue, so poll returns null after 10 seconds and the
     * !! throws.
     */
    private fun <T> await(call: Call<APIParseResult<T>>): APIParseResult<T> {
        val got = ArrayBlockingQueue<APIParseResult<T>>(1)
        call.enqueue(object : Callback<APIParseResult<T>> {
            override fun onResponse(c: Call<APIParseResult<T>>, r: Response<APIParseResult<T>>) { got.add(r.body()!!) }
            override fun onFailure(c: Call<APIParseResult<T>>, t: Throwable) = throw AssertionError(t)
        })
        return got.poll(10, TimeUnit.SECONDS)!!
    }

    private fun <T> fail(r: APIParseResult<T>): APIParseResult.Fail<T> {
        assertTrue("expected Fail, got $r", r is APIParseResult.Fail); return r as APIParseResult.Fail<T>
    }

    @Test fun commandsSucceedOnlyWithPositiveRetCd() {
        val ok = await(api.command("ok"))
        assertEquals("done", (ok as APIParseResult.Success).data.ret_msg)
        val refused = fail(await(api.command("refused")))
        // The code comes from ret_val (3) and the message from ret_msg.
        assertEquals(3L, refused.code); assertEquals("not allowed", refused.message)
        val error = fail(await(api.command("error")))
        // A 500 response still reaches onResponse, and its body's ret_msg becomes the message.
        assertEquals("server down", error.message)
    }

    @Test fun dataCallsDecodeArraysAndObjects() {
        assertEquals(listOf(Item(1), Item(2)), (await(api.items("list")) as APIParseResult.Success).data)
        // An array whose element is an error envelope becomes a Fail carrying that element's
        // ret_msg.
        assertEquals("no session", fail(await(api.items("listfail"))).message)
        assertEquals(Item(5), (await(api.item("object")) as APIParseResult.Success).data)
        // An empty object decodes to no data, and the adapter reports this fixed message.
        assertEquals("요청에 대한 결과가 없습니다.", fail(await(api.item("empty"))).message)
        // A body that is not JSON yields a Fail rather than a thrown exception.
        fail(await(api.item("broken")))
    }
}
