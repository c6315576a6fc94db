/*
 * Runs one question from asking to answering. A logged-in user asks from the main screen, then a
 * second login opens the main screen again, finds the question by title, opens its detail and
 * posts an answer. Each screen is built from the intent the previous one started. Each backend
 * reply is awaited before anything is asserted.
 */
package com.ralsarex.lejia.question;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ralsarex.Steps;
import com.ralsarex.lejia.LejiaSession;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

/**
 * 问答：一位车主在问答首页提问，另一位车主在热门问题里点开它作答，回答列在问题下面。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class AskAndAnswerTest {

	@Test
	public void askAQuestionAndAnswerIt() throws Exception {
		// The random suffix keeps the title distinct across runs, since indexOf stops at the first
		// question with an equal title.
		final String title = "保养周期多久一次" + new Random().nextInt(100000);
		LejiaSession.logIn();
		QuestionMainActivity main = Robolectric.buildActivity(QuestionMainActivity.class).setup().get();
		main.findViewById(R.id.iv_ask).performClick();
		Intent askIntent = shadowOf(main).getNextStartedActivity();
		final QuestionAskActivity ask = Robolectric.buildActivity(QuestionAskActivity.class, askIntent).setup()
				.get();
		((EditText) ask.findViewById(R.id.et_title)).setText(title);
		((EditText) ask.findViewById(R.id.et_content)).setText("新车首保之后多少公里再保养？");
		ask.findViewById(R.id.tv_send).performClick();
		// Sending finishes the ask screen, so isFinishing tells the test the post went through
		// before the toast is checked.
		Steps.await("question sent", ask::isFinishing);
		assertEquals(ask.getString(R.string.question_ask_success), ShadowToast.getTextOfLatestToast());

		// 另一位车主在热门问题里找到它
		LejiaSession.logIn();
		final QuestionMainActivity other = Robolectric.buildActivity(QuestionMainActivity.class).setup().get();
		Steps.await("question listed", () -> indexOf(other, title) >= 0);
		// The click starts the detail screen; its intent is picked up next and built into a new
		// activity.
		other.questionList.performItemClick(null, indexOf(other, title), 0);
		Intent detailIntent = shadowOf(other).getNextStartedActivity();
		final QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class, detailIntent)
				.setup().get();
		Steps.await("question detail", () -> detail.detailBean != null);
		// A fresh question has no answers, which is why exactly one is expected after the commit.
		assertEquals(0, detail.answers.size());

		detail.contentEdit.setText("一般五千到一万公里，看机油种类");
		detail.findViewById(R.id.question_commit).performClick();
		Steps.await("answer listed", () -> detail.answers.size() == 1);
		assertEquals("一般五千到一万公里，看机油种类", detail.answers.get(0).getContent());
		// After a successful commit the answer box is cleared.
		assertEquals("", detail.contentEdit.getText().toString());
	}

	/**
	 * Linear search by exact title; it returns -1 when the title is absent, which the await treats
	 * as not listed yet.
	 */
	private static int indexOf(QuestionMainActivity main, String title) {
		for (int i = 0; i < main.questions.size(); i++) {
			if (title.equals(main.questions.get(i).getTitle())) {
				return i;
			}
		}
		return -1;
	}
}
