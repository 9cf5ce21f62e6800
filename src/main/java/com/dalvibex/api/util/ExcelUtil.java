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
		List<Field> fields = new ArrayList<Field>();
		for (Field field : pojoClass.getDeclaredFields()) {
			if (field.getAnnotation(Excel.class) != null) {
				fields.add(field);
			}
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try (HSSFWorkbook workbook = new HSSFWorkbook(); OutputStream os = out) {
			HSSFSheet sheet = workbook.createSheet(title);
			HSSFRow header = sheet.createRow(0);
			for (int i = 0; i < fields.size(); i++) {
				Excel excel = fields.get(i).getAnnotation(Excel.class);
				header.createCell(i).setCellValue(excel.exportName());
				sheet.setColumnWidth(i, excel.exportFieldWidth() * 256);
			}
			int rowIndex = 1;
			for (Object item : dataSet) {
				HSSFRow row = sheet.createRow(rowIndex++);
				for (int i = 0; i < fields.size(); i++) {
					Field field = fields.get(i);
					String name = Character.toUpperCase(field.getName().charAt(0)) + field.getName().substring(1);
					boolean convert = field.getAnnotation(Excel.class).exportConvertSign() == 1;
					Method getter = pojoClass.getMethod("get" + name + (convert ? "Convert" : ""));
					Object value = getter.invoke(item);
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
