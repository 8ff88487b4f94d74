package app.lib.core.http

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.appapi.LocalServerRule

/**
 * The local server's rules, through the app's own HttpServer calls: a path no data file names is an
 * error, a detail answers the asked row, a filter narrows a list, and a write answers from its data.
 */
@RunWith(RobolectricTestRunner::class)
class ServerRulesTest {

    @get:Rule
    val server = LocalServerRule()

    private val http get() = BTApp.getInstances().httpServer

    private fun query(vararg pairs: Pair<String, Any>) = BasePresenter.addGetParams(hashMapOf(*pairs))

    private fun body(vararg pairs: Pair<String, Any>) = BasePresenter.buildPostBody(hashMapOf(*pairs))

    @Test
    fun unknownPathIsAnErrorWithAMessage() {
        val answer = http.getGiftCode("no/such/path").blockingFirst()

        assertNotEquals(0, answer.code)
        assertEquals("unknown path: no/such/path", answer.message)
    }

    @Test
    fun detailAnswersTheRowOfTheAskedId() {
        val detail = http.getGameDetail(query("gameId" to 1002)).blockingFirst()

        assertEquals(0, detail.code)
        assertEquals(1002, detail.data!!.gameId)
        assertEquals("剑影江湖", detail.data!!.gameName)
    }

    @Test
    fun tagFilterNarrowsTheGameList() {
        val all = http.getTagGamePage(query("pageNo" to 1, "pageSize" to 20)).blockingFirst()
        val casual = http.getTagGamePage(query("tagId" to 3, "pageNo" to 1, "pageSize" to 20)).blockingFirst()

        assertEquals(7, all.data.totalCount)
        assertEquals(listOf("萌宠农场", "星际矿工"), casual.data.result.map { it.gameName })
    }

    @Test
    fun claimedGiftGivesTheGiftsNextCodeOncePerUser() {
        val first = http.receiveGift(body("gameId" to 1001, "giftId" to 3003)).blockingFirst()
        val second = http.receiveGift(body("gameId" to 1001, "giftId" to 3003)).blockingFirst()

        assertEquals("XH-CAP-001", first.getGiftVo.code)
        assertNotEquals(0, second.code)
        assertEquals("您已领取过该礼包", second.message)
    }

    @Test
    fun aGiftReadsClaimedOnlyForTheUserWhoClaimedIt() {
        fun claimable() = http.getGameGiftList(query("gameId" to 1001)).blockingFirst().dataList.single { it.id == 3003 }.canGet()
        http.receiveGift(body("gameId" to 1001, "giftId" to 3003)).blockingFirst()
        val claimer = claimable()
        http.loginByUsername(body("username" to "xiaoyu", "password" to "fish2024")).blockingFirst()
        val otherUser = claimable()
        http.logout(query(), body()).blockingFirst()
        val guest = claimable()

        assertEquals(listOf(false, true, true), listOf(claimer, otherUser, guest))
    }

    @Test
    fun myGiftsListTheAskingUsersOwnCodes() {
        fun myCodes() = http.getMyGiftList(query("pageNo" to 1, "pageSize" to 20)).blockingFirst().dataPage.result.map { it.code }
        http.receiveGift(body("gameId" to 1001, "giftId" to 3003)).blockingFirst()
        val userA = myCodes()
        http.loginByUsername(body("username" to "xiaoyu", "password" to "fish2024")).blockingFirst()
        val userBBefore = myCodes()
        http.receiveGift(body("gameId" to 1001, "giftId" to 3003)).blockingFirst()

        assertEquals(listOf(listOf("XH-CAP-001"), listOf(), listOf("XH-CAP-002")), listOf(userA, userBBefore, myCodes()))
    }

    @Test
    fun startingAPickedGameOnAnIdleDeviceAnswersThatGameAndTheDeviceHoldsIt() {
        val started = http.startInfo(body("deviceId" to "8", "gameId" to 1002)).blockingFirst()
        val device8 = http.getCloudDeviceList(query()).blockingFirst().data.deviceList.single { it.deviceId == 8 }

        assertEquals("com.example.jianying", started.data.pkgName)
        assertEquals(listOf(1, 1002, "剑影江湖", "挂机中"), listOf(device8.deviceStatus, device8.gameId, device8.showGameName, device8.statusStr))
    }

    @Test
    fun leavingTheOnHookGameClearsTheDevicesGameAndStatus() {
        fun device7() = http.getCloudDeviceList(query()).blockingFirst().data.deviceList.single { it.deviceId == 7 }
        val before = device7()
        val left = http.endInfo(body("deviceId" to "7")).blockingFirst()
        val after = device7()

        assertEquals(listOf(1, 1001, "挂机中"), listOf(before.deviceStatus, before.gameId, before.statusStr))
        assertEquals(0, left.code)
        assertEquals(listOf(0, 0, "", "空闲"), listOf(after.deviceStatus, after.gameId, after.showGameName, after.statusStr))
    }

    @Test
    fun deviceRowsGiveAnOpaqueStatusColour() {
        val devices = http.getCloudDeviceList(query()).blockingFirst().data.deviceList

        assertEquals(listOf(0xFF, 0xFF), devices.map { it.statusColor ushr 24 })
    }

    @Test
    fun reservationStateFlipsAndTheDetailShowsIt() {
        val reserved = http.reserveGame(query("gameId" to 1006)).blockingFirst()
        val detail = http.getGameDetail(query("gameId" to 1006)).blockingFirst()
        val cancelled = http.reserveGame(query("gameId" to 1006)).blockingFirst()

        assertEquals(1, reserved.data)
        assertEquals(1, detail.data!!.reserveStatus)
        assertEquals(0, cancelled.data)
    }

    @Test
    fun smsLoginWithAnotherCodeThanTheSentOneFails() {
        val sent = http.getSmsCode(body("mobile" to "13800000009", "type" to 1)).blockingFirst()
        val login = http.loginByMobile(body("mobile" to "13800000009", "code" to "wrong")).blockingFirst()

        assertEquals(0, sent.code)
        assertNotEquals(0, login.code)
        assertEquals("验证码错误", login.message)
    }

    @Test
    fun anOrderJustMadeIsUnpaid() {
        val order = http.appTtbRecharge(body("ttbNums" to 100, "type" to 1, "wap" to 1)).blockingFirst()
        val status = http.getTtbOrderStatus(query("orderId" to order.data.orderId)).blockingFirst()

        assertEquals(0, order.code)
        assertNotEquals(0, status.code)
        assertEquals("订单未支付", status.message)
    }

    @Test
    fun collectedEmojisAreMarkedAddedMoveToTheTopAndLeaveTogether() {
        http.collectEmoji(body("emojiId" to 8)).blockingFirst()
        http.collectEmoji(body("emojiId" to 9)).blockingFirst()
        http.emojiAdd(body("picUrl" to "http://127.0.0.1/upload/a.png")).blockingFirst()
        val collected = { http.getCollectEmojiList(query()).blockingFirst().dataList }

        assertEquals(listOf(0, 1), http.getEmojiTabImages(query("tabId" to 1)).blockingFirst().dataList.map { it.isAdded })
        assertEquals(listOf(0, 9, 8), collected().map { it.emojiId })
        assertEquals("http://127.0.0.1/upload/a.png", collected()[0].url)
        http.topCollectEmojis(body("collectIds" to collected()[2].collectId.toString())).blockingFirst()
        assertEquals(listOf(8, 0, 9), collected().map { it.emojiId })
        http.deleteCollectEmojis(body("collectIds" to collected().take(2).joinToString(",") { it.collectId.toString() })).blockingFirst()
        assertEquals(listOf(9), collected().map { it.emojiId })
    }

    @Test
    fun aPersonalPageIsTheUsersOwnOnlyWhenItIsTheLoggedInUsers() {
        fun oneself(openid: String) = http.getMembersDetails(query("openid" to openid, "type" to 1)).blockingFirst().data.oneself

        assertEquals(listOf(1, 0), listOf(oneself("o9000"), oneself("o9001")))
    }

    @Test
    fun aPostsCoinTotalSumsItsRewardsAndGrowsWithANewOne() {
        val kt = BTApp.getInstances().httpServerKt
        fun total() = runBlocking { kt.getCommunityDetail(mapOf<String?, Any?>("articleId" to 7001)).data.communityCoinTotal }
        val before = total()
        // a x10 reward (coin type 1) on the post
        val reward = runBlocking { kt.postReward(body("content" to "好攻略", "relaArticleId" to 7001, "coinType" to 1, "doReawrd" to 1, "type" to "0")) }

        assertEquals(0, reward.code)
        assertEquals(listOf(100, 110), listOf(before, total()))
    }

    @Test
    fun playingH5GamesAnswerTheUsersSmallAccountInEachAskedGame() {
        val playing = http.getPlayingH5GameList(body("gameIdList" to listOf(1001, 1901, 1002))).blockingFirst()

        assertEquals(0, playing.code)
        assertEquals(listOf(1001 to "星海小号一", 1901 to "星落小号"), playing.dataList.map { it.gameId to it.nickName })
    }
}
