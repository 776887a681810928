// Part of the backend stand-in (not rebuilt): the questions and answers (questionAndAnswer/*).
package petserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * questionAndAnswer/getAllQuestionType, askQuestion, getQuestionByType, questionDetail, answerList,
 * answerQuestion. Seed keys "questionTypes" ({id, name}) and "questions" ({questionId, userId,
 * questionType, title, content, postDate, common, answers: [{userId, content, postDate,
 * replyUserId}]}), each list oldest first; dates are milliseconds. The app's lists run newest first.
 */
class Questions extends Module {

	final List<Map<String, Object>> types = new ArrayList<Map<String, Object>>();
	final List<Map<String, Object>> questions = new ArrayList<Map<String, Object>>();
	private int nextId = 1;

	Questions(PetServer server) {
		super(server);
	}

	@Override
	@SuppressWarnings("unchecked")
	void seed(Map<String, Object> root) {
		for (Object o : PetServer.list(root.get("questionTypes"))) {
			types.add((Map<String, Object>) o);
		}
		for (Object o : PetServer.list(root.get("questions"))) {
			Map<String, Object> q = (Map<String, Object>) o;
			List<Object> answers = new ArrayList<Object>(PetServer.list(q.get("answers")));
			Collections.reverse(answers);
			q.put("answers", answers);
			questions.add(0, q);
			nextId = Math.max(nextId, PetServer.toInt(PetServer.str(q.get("questionId"))) + 1);
		}
	}

	@Override
	Map<String, Object> handle(String service, String op, PetServer.Req r) {
		if (!"questionAndAnswer".equals(service)) {
			return null;
		}
		if ("getAllQuestionType".equals(op)) {
			return PetServer.ok(types);
		}
		if ("askQuestion".equals(op)) {
			if (server.users.get(r.get("userId")) == null) {
				return PetServer.fail("请先登录");
			}
			if (PetServer.empty(r.get("title"))) {
				return PetServer.fail("请输入标题");
			}
			if (PetServer.empty(r.get("content"))) {
				return PetServer.fail("请输入内容");
			}
			if (typeName(r.get("questionType")) == null) {
				return PetServer.fail("请选择问题标签");
			}
			Map<String, Object> q = new LinkedHashMap<String, Object>();
			q.put("questionId", String.valueOf(nextId++));
			q.put("userId", r.get("userId"));
			q.put("questionType", r.get("questionType"));
			q.put("title", r.get("title"));
			q.put("content", r.get("content"));
			q.put("postDate", String.valueOf(System.currentTimeMillis()));
			q.put("answers", new ArrayList<Object>());
			questions.add(0, q);
			return PetServer.ok();
		}
		if ("getQuestionByType".equals(op)) {
			String type = r.get("questionType") == null ? "" : r.get("questionType");
			List<Object> rows = new ArrayList<Object>();
			for (Map<String, Object> q : questions) {
				boolean common = Boolean.TRUE.equals(q.get("common"));
				if (type.isEmpty() || ("0".equals(type) && common) || type.equals(PetServer.str(q.get("questionType")))) {
					rows.add(row(q));
				}
			}
			return listOf(page(rows, r.get("page"), r.get("pageSize")));
		}
		Map<String, Object> q = question(r.get("questionId") != null ? r.get("questionId") : r.get("parentId"));
		if ("questionDetail".equals(op) || "answerList".equals(op)) {
			if (q == null) {
				return PetServer.fail("问题不存在");
			}
			if ("questionDetail".equals(op)) {
				Map<String, Object> m = new LinkedHashMap<String, Object>();
				PetServer.User asker = server.users.get(PetServer.str(q.get("userId")));
				m.put("questionId", PetServer.str(q.get("questionId")));
				m.put("questionTypeName", typeName(PetServer.str(q.get("questionType"))));
				m.put("title", q.get("title"));
				m.put("content", q.get("content"));
				m.put("nickName", asker == null ? "" : asker.nickName);
				m.put("portrait", asker == null ? "" : asker.portrait);
				m.put("postDate", PetServer.str(q.get("postDate")));
				m.put("commentNum", String.valueOf(answers(q).size()));
				return PetServer.ok(m);
			}
			List<Object> rows = new ArrayList<Object>();
			for (Map<String, Object> a : answers(q)) {
				PetServer.User u = server.users.get(PetServer.str(a.get("userId")));
				PetServer.User to = server.users.get(PetServer.str(a.get("replyUserId")));
				Map<String, Object> m = new LinkedHashMap<String, Object>();
				m.put("userId", PetServer.str(a.get("userId")));
				m.put("nickName", u == null ? "" : u.nickName);
				m.put("portrait", u == null ? "" : u.portrait);
				m.put("sex", u == null ? "" : u.sex);
				m.put("content", a.get("content"));
				m.put("postDate", PetServer.str(a.get("postDate")));
				m.put("replyNickName", to == null ? "" : to.nickName);
				rows.add(m);
			}
			return listOf(page(rows, r.get("page"), r.get("pageSize")));
		}
		if ("answerQuestion".equals(op)) {
			if (server.users.get(r.get("userId")) == null) {
				return PetServer.fail("请先登录");
			}
			if (q == null) {
				return PetServer.fail("问题不存在");
			}
			if (PetServer.empty(r.get("content"))) {
				return PetServer.fail("回答内容不能为空");
			}
			String to = r.get("replyUserId");
			if (!PetServer.empty(to) && !"0".equals(to) && server.users.get(to) == null) {
				return PetServer.fail("回复的用户不存在");
			}
			Map<String, Object> a = new LinkedHashMap<String, Object>();
			a.put("userId", r.get("userId"));
			a.put("content", r.get("content"));
			a.put("postDate", String.valueOf(System.currentTimeMillis()));
			a.put("replyUserId", "0".equals(to) ? null : to);
			answers(q).add(0, a);
			return PetServer.ok();
		}
		return null;
	}

	/** A question as the question lists (UserReceiveCommentListB) read it. */
	Map<String, Object> row(Map<String, Object> q) {
		PetServer.User asker = server.users.get(PetServer.str(q.get("userId")));
		List<Map<String, Object>> answers = answers(q);
		PetServer.User last = answers.isEmpty() ? null : server.users.get(PetServer.str(answers.get(0).get("userId")));
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("questionId", PetServer.str(q.get("questionId")));
		m.put("userId", PetServer.str(q.get("userId")));
		m.put("nickName", asker == null ? "" : asker.nickName);
		m.put("portrait", asker == null ? "" : asker.portrait);
		m.put("coverUrl", asker == null ? "" : asker.portrait);
		m.put("questionTypeName", typeName(PetServer.str(q.get("questionType"))));
		m.put("title", q.get("title"));
		m.put("content", q.get("content"));
		m.put("postDate", PetServer.str(q.get("postDate")));
		m.put("replyNickName", last == null ? "" : last.nickName);
		return m;
	}

	Map<String, Object> question(String id) {
		for (Map<String, Object> q : questions) {
			if (PetServer.str(q.get("questionId")).equals(id)) {
				return q;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> answers(Map<String, Object> q) {
		return (List<Map<String, Object>>) (List<?>) PetServer.list(q.get("answers"));
	}

	String typeName(String id) {
		for (Map<String, Object> t : types) {
			if (PetServer.str(t.get("id")).equals(id)) {
				return PetServer.str(t.get("name"));
			}
		}
		return null;
	}

	/** The page (from 1) of that size; a size of 0 or none gives all. */
	static List<Object> page(List<Object> all, String page, String pageSize) {
		int size = PetServer.toInt(pageSize);
		if (size <= 0) {
			return all;
		}
		int from = (Math.max(PetServer.toInt(page), 1) - 1) * size;
		return from >= all.size() ? new ArrayList<Object>() : all.subList(from, Math.min(all.size(), from + size));
	}

	/** An answer whose result is {list: rows}. */
	static Map<String, Object> listOf(List<Object> rows) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("list", rows);
		return PetServer.ok(m);
	}
}
