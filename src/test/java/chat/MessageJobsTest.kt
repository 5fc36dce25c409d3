/*
 * Exercises chat sending, boilerplate seeding with adding and deleting, and notice reading through
 * view models taken from an AppGraph, without screens. Each test builds its own graph, and the
 * graph is closed after it. Results arrive asynchronously, so each check polls with waitFor.
 */
package chat

import app.localdb.coroutine.LocalDBManager
import app.viewmodels.AppGraph
import boilerplate.BoilerplateSettingViewModel
import boilerplate.SaveBoilerplateAction
import chat.viewmodel.ChatScreenViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import messagebox.MessageBoxViewModel
import messagebox.SendMessageBoxClickCoroutine
import notice.viewmodel.NoticeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Chat, boilerplates and notices through their view models, as the app's Koin graph joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageJobsTest {
    private val graph = AppGraph()

    @After fun tearDown() = graph.close()

    /**
     * Polls for up to 10 seconds, idling the main looper every 20 ms so that posted LiveData
     * updates run. The final assert evaluates the condition once more, so a timeout fails with its
     * label.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertTrue("timed out: $what", cond())
    }

    @Test fun sentMessageIsStoredWithTheServersIdAndTime() {
        val box = graph.viewModel<MessageBoxViewModel>()
        // Running the box's click action fills chatUserList, from which the company target is
        // picked.
        runBlocking { SendMessageBoxClickCoroutine(box)() }
        val company = box.chatUserList.first { it.type == ChatTargetType.TYPE_COMPANY.code }

        val vm = graph.viewModel<ChatScreenViewModel>()
        vm.messages.observeForever {}
        vm.selectedTarget.value = company
        vm.sendMessage("도착했습니다")
        waitFor("sent") { vm.messages.value?.any { it.message == "도착했습니다" } == true }
        // single(): the new chat holds exactly the one sent message. The server's id must be
        // positive and its time must begin with a year in the 2000s.
        val sent = vm.messages.value!!.single()
        assertTrue(sent.nid > 0)
        assertTrue(sent.regDateTime.startsWith("20"))
    }

    @Test fun boilerplatesAreSeededFromTheServerAndTheDriversOwnAddedAndDeleted() {
        graph.viewModel<MainViewModel>().initBoilerplateData()
        val vm = graph.viewModel<BoilerplateSettingViewModel>()
        waitFor("seeded") { runBlocking { vm.boilerplates.first() }.isNotEmpty() }

        // The text-and-type constructor adds a boilerplate; the one given an existing boilerplate
        // deletes it.
        runBlocking(Dispatchers.IO) { SaveBoilerplateAction("잠시만요", ChatTargetType.TYPE_SHOP, vm)() }
        val own = runBlocking { vm.boilerplates.first() }.single { it.message == "잠시만요" }
        assertTrue(own.isDeletable)
        runBlocking(Dispatchers.IO) { SaveBoilerplateAction(own, vm)() }
        // the seeding may still be adding the server's rows, so the count is not compared
        assertTrue(runBlocking { vm.boilerplates.first() }.none { it.message == "잠시만요" })
    }

    @Test fun noticesListedAndReadingOneClearsTheDrawerWhenNoneIsLeft() {
        val main = graph.viewModel<MainViewModel>()
        val notices = graph.viewModel<NoticeViewModel>().getNotice().apply { observeForever {} }
        main.requestNoticeList(-1, null)
        waitFor("listed") { notices.value?.isNotEmpty() == true }
        val unread = main.repository.noticeManager.unreadCount
        assertTrue(unread.value > 0)

        for (notice in notices.value!!.filter { it.isRead == 0 })
            // Marks each unread notice read on the IO error handler; the unread count must fall to
            // zero.
            main.viewModelScope.launch(app.binding.CoroutineErrorHandlers.ioHandler) { app.chat.message.RequestReadJob(main, notice) {}() }
        waitFor("all read") { unread.value == 0 }
    }
}
