/*
 * Turns a collection of beans into a one-sheet .xls workbook by reflection. exportExcel first
 * pairs each @Excel field with a public getter, then writes a header row from the annotations and
 * one row per item, calling the getters in the same column order. Both lists are filled together
 * in one loop, so header column i and getter i always describe the same field.
 */
package com.dalvibex.api.util;

import com.dalvibex.unisk.util.Excel;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Excel导出
 */
public class ExcelUtil {

	/**
	 * Writes an HSSF workbook with one sheet named title to out, then closes out. The header comes
	 * from the @Excel fields in their order; a field with exportConvertSign = 1 is read through its
	 * get&lt;Field&gt;Convert() method.
	 */
	public static void exportExcel(String title, Class<?> pojoClass, Collection<?> dataSet, OutputStream out) {
		List<Excel> columns = new ArrayList<Excel>();
		List<Method> getters = new ArrayList<Method>();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try (HSSFWorkbook workbook = new HSSFWorkbook(); OutputStream os = out) {
			for (Field field : pojoClass.getDeclaredFields()) {
				Excel excel = field.getAnnotation(Excel.class);
				if (excel != null) {
					String name = Character.toUpperCase(field.getName().charAt(0)) + field.getName().substring(1);
					columns.add(excel);
					// getMethod finds only public methods, so a missing getter ends the export
					// with an IllegalStateException. For a field named accountname it looks up
					// getAccountname, or getAccountnameConvert when exportConvertSign is 1.
					getters.add(pojoClass.getMethod("get" + name + (excel.exportConvertSign() == 1 ? "Convert" : "")));
				}
			}
			HSSFSheet sheet = workbook.createSheet(title);
			HSSFRow header = sheet.createRow(0);
			for (int i = 0; i < columns.size(); i++) {
				Excel excel = columns.get(i);
				header.createCell(i).setCellValue(excel.exportName());
				// POI measures column width in 1/256 of a character, so an exportFieldWidth of 20
				// becomes 5120.
				sheet.setColumnWidth(i, excel.exportFieldWidth() * 256);
			}
			// Row 0 holds the header, so data starts at row 1; an empty dataSet gives a sheet with
			// only the header.
			int rowIndex = 1;
			for (Object item : dataSet) {
				HSSFRow row = sheet.createRow(rowIndex++);
				for (int i = 0; i < getters.size(); i++) {
					Object value = getters.get(i).invoke(item);
					// A null value leaves the cell absent rather than blank; a Date uses the
					// format above and anything else its toString.
					if (value != null) {
						row.createCell(i).setCellValue(value instanceof Date ? dateFormat.format((Date) value) : value.toString());
					}
				}
			}
			workbook.write(os);
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException("Excel export failed: " + title, e);
		}
	}
}
