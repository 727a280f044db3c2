// Stand-in for the app's PHP web server, which can't be had here: a small real server on the JDK's HttpServer, its state
// in memory, seeded from dados.tsv. The JVM's http.proxyHost/http.proxyPort send the app's requests here.
package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Servidor {
	public static class Grupo {
		public int id, categoria, click;
		public String nome, descricao, link;
	}
	public final Map<Integer, String> categorias = new LinkedHashMap<>();
	public final List<Grupo> grupos = new ArrayList<>();
	public final Map<String, Integer> pedidos = new HashMap<>();
	private final Map<Integer, Integer> acessos = new HashMap<>();
	private final File pasta;
	private final HttpServer http;

	public Servidor(File pasta, int porta) throws IOException {
		this.pasta = pasta;
		for (String linha : Files.readAllLines(new File(pasta, "dados.tsv").toPath())) {
			String[] c = linha.split("\t");
			if (c[0].equals("categoria"))
				categorias.put(Integer.parseInt(c[1]), c[2]);
			else if (c[0].equals("grupo"))
				novoGrupo(c[1], c[2], c[3], Integer.parseInt(c[4]), Integer.parseInt(c[5]));
		}
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
		http.createContext("/", this::atende);
		http.start();
	}
	public int porta() {
		return http.getAddress().getPort();
	}
	public void para() {
		http.stop(0);
	}

	private synchronized void atende(HttpExchange troca) throws IOException {
		String caminho = troca.getRequestURI().getPath();
		pedidos.merge(caminho, 1, Integer::sum);
		Map<String, String> p = new HashMap<>();
		parametros(troca.getRequestURI().getRawQuery(), p);
		parametros(new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
		String json = null;
		switch (caminho) {
		case "/grava_acesso.php": json = acesso(inteiro(p.get("id_perfil"))); break;
		case "/list-categorias.php": json = categorias(); break;
		case "/lista-grupos.php": json = lista("2".equals(p.get("acao")) ? p.get("cat") : null, inteiro(p.get("qtd"))); break;
		case "/participar-grupos.php": json = participa(inteiro(p.get("cod"))); break;
		case "/novo-grupo.php": json = novo(p); break;
		}
		File imagem = new File(pasta, caminho);
		byte[] corpo = json != null ? json.getBytes(StandardCharsets.UTF_8)
				: caminho.matches("/imagens/cat_\\d+\\.jpg") && imagem.isFile() ? Files.readAllBytes(imagem.toPath()) : null;
		troca.getResponseHeaders().set("Content-Type", json != null ? "application/json; charset=utf-8" : "image/jpeg");
		troca.sendResponseHeaders(corpo == null ? 404 : 200, corpo == null ? -1 : corpo.length);
		if (corpo != null)
			troca.getResponseBody().write(corpo);
		troca.close();
	}
	private String acesso(int perfil) {
		if (perfil == 0)
			perfil = acessos.keySet().stream().max(Integer::compare).orElse(0) + 1;
		acessos.merge(perfil, 1, Integer::sum);
		int cliques = grupos.stream().mapToInt(g -> g.click).sum();
		return "[{\"resultado\":\"sucesso\",\"msg\":\"" + perfil + "\",\"acesso\":" + acessos.get(perfil) + ",\"click\":" + cliques + "}]";
	}
	private String categorias() {
		List<String> itens = new ArrayList<>();
		categorias.forEach((id, nome) -> itens.add("{\"id\":" + id + ",\"nome\":" + texto(nome) + "}"));
		return "[" + String.join(",", itens) + "]";
	}
	private String lista(String categoria, int pagina) {
		List<String> itens = new ArrayList<>();
		int visto = 0;
		for (int i = grupos.size() - 1; i >= 0; i--) {
			Grupo g = grupos.get(i);
			String nome = categorias.get(g.categoria);
			if ((categoria == null || categoria.equals(nome)) && visto++ / 5 + 1 == pagina)
				itens.add("{\"id\":" + g.id + ",\"nome\":" + texto(g.nome) + ",\"descricao\":" + texto(g.descricao) + ",\"click\":" + g.click
						+ ",\"categoria_id\":" + g.categoria + ",\"categoria\":" + texto(nome) + "}");
		}
		return "[" + String.join(",", itens) + "]";
	}
	private String participa(int id) {
		for (Grupo g : grupos)
			if (g.id == id) {
				g.click++;
				return "[{\"link\":" + texto(g.link) + "}]";
			}
		return "[]";
	}
	private String novo(Map<String, String> p) {
		for (String campo : new String[] {"nome", "descricao", "link", "cat"})
			if (p.getOrDefault(campo, "").isBlank())
				return erro("Preencha o campo " + campo);
		for (Map.Entry<Integer, String> c : categorias.entrySet())
			if (c.getValue().equals(p.get("cat")))
				return "[{\"resultado\":\"sucesso\",\"msg\":\"" + novoGrupo(p.get("nome"), p.get("descricao"), p.get("link"), c.getKey(), 0).id + "\"}]";
		return erro("Categoria desconhecida: " + p.get("cat"));
	}
	private Grupo novoGrupo(String nome, String descricao, String link, int categoria, int click) {
		Grupo g = new Grupo();
		g.id = grupos.size() + 1;
		g.nome = nome;
		g.descricao = descricao;
		g.link = link;
		g.categoria = categoria;
		g.click = click;
		grupos.add(g);
		return g;
	}
	private static String erro(String motivo) {
		return "[{\"resultado\":\"erro\",\"msg\":" + texto(motivo) + "}]";
	}
	private static String texto(String s) {
		StringBuilder b = new StringBuilder("\"");
		for (char c : s.toCharArray())
			b.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
		return b.append('"').toString();
	}
	private static int inteiro(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}
	private static void parametros(String texto, Map<String, String> p) {
		if (texto != null && !texto.isEmpty())
			for (String par : texto.split("&")) {
				int igual = par.indexOf('=');
				if (igual > 0)
					p.put(URLDecoder.decode(par.substring(0, igual), StandardCharsets.UTF_8), URLDecoder.decode(par.substring(igual + 1), StandardCharsets.UTF_8));
			}
	}
}
