/*
 * Writes report rows to a UTF-8 CSV file and streams a stored file back as a download.
 * createCSVFile takes both the header and the column order of every row from the insertion order
 * of the LinkedHashMap titles. csvLine renders each line with every field quoted.
 */
package com.dalvibex.unisk.report.util;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * CSV文件导出
 */
public class CSVUtils {

	/**
	 * 生成CSV文件 outPutPath/fileName.csv: the titles' values as the header, then for each row the
	 * value of each title key.
	 */
	public static File createCSVFile(List<Map<String, Object>> exportData, LinkedHashMap<String, Object> titles,
			String outPutPath, String fileName) throws IOException {
		File dir = new File(outPutPath);
		// The result of mkdirs is not checked; if the directory still does not exist, opening the
		// writer throws an IOException.
		dir.mkdirs();
		File csvFile = new File(dir, fileName + ".csv");
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try (PrintWriter writer = new PrintWriter(csvFile, "UTF-8")) {
			writer.print(csvLine(titles.values(), dateFormat));
			for (Map<String, Object> row : exportData) {
				List<Object> values = new ArrayList<Object>();
				for (String key : titles.keySet()) {
					// A title key missing from the row gives null, which is written as an empty
					// quoted field.
					values.add(row.get(key));
				}
				writer.print(csvLine(values, dateFormat));
			}
		}
		return csvFile;
	}

	private static String csvLine(Iterable<Object> values, SimpleDateFormat dateFormat) {
		StringBuilder line = new StringBuilder();
		for (Object value : values) {
			if (line.length() > 0) {
				line.append(',');
			}
			String text = value == null ? "" : value instanceof Date ? dateFormat.format((Date) value) : value.toString();
			// Quotes inside a value are doubled, so He said "hi" becomes "He said ""hi""", and
			// commas or line breaks stay within the field.
			line.append('"').append(text.replace("\"", "\"\"")).append('"');
		}
		return line.append("\r\n").toString();
	}

	/**
	 * 下载文件: sends the file at path as an attachment named name.
	 */
	public static void fileDownload(HttpServletResponse response, String name, String path) throws IOException {
		// URLEncoder encodes the name as a form value, so a space becomes + in the header.
		response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(name, "UTF-8"));
		try (OutputStream out = response.getOutputStream()) {
			Files.copy(new File(path).toPath(), out);
		}
	}
}
